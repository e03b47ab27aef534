/*
 * Draws a stateless form section with a heading and four text fields for first name, last name,
 * phone and email. It keeps no state of its own: each field shows the value passed in and reports
 * every edit through its matching callback. The caller must therefore store the new text and
 * recompose with it, or the field will not change. All four fields share one font and colour
 * scheme, and only the phone and email fields ask for a specialised keyboard.
 */
package app.payment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFonts

/**
 * Parameters come in value and callback pairs, one pair per field; swapping two callbacks would
 * send one field's edits into another field's state with no error raised here.
 */
@Composable
fun PersonalDetailsForm(
    firstName: String,
    lastName: String,
    phone: String,
    email: String,
    onFirstNameChange: (String) -> Unit,
    onLastNameChange: (String) -> Unit,
    onPhoneChange: (String) -> Unit,
    onEmailChange: (String) -> Unit,
) {
    // Fills the available width with 16dp padding on every side and aligns children to the start
    // edge, so the heading and all fields share one left margin.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Personal Details",
            style = TextStyle(
                color = Color(0xFF161616),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.fontFamily
            )
        )

        // The 30dp gap after the heading is larger than the 19dp gaps between fields, which sets
        // the title apart from the inputs.
        Spacer(modifier = Modifier.height(30.dp))

        // Label and placeholder are composable slots taken from PersonalFieldContents. The colours
        // give a black cursor and indicator while focused, and a grey indicator, label and
        // placeholder while unfocused.
        TextField(
            value = firstName,
            onValueChange = onFirstNameChange,
            modifier = Modifier.fillMaxWidth(),
            textStyle = TextStyle(fontFamily = AppFonts.fontFamily),
            label = PersonalFieldContents.firstNameLabelContent,
            placeholder = PersonalFieldContents.firstNamePlaceholderContent,
            colors = TextFieldDefaults.colors(
                cursorColor = Color.Black,
                focusedIndicatorColor = Color.Black,
                unfocusedIndicatorColor = Color.Gray,
                unfocusedLabelColor = Color.Gray,
                unfocusedPlaceholderColor = Color.Gray
            )
        )
        
        Spacer(modifier = Modifier.height(19.dp))

        TextField(
            value = lastName,
            onValueChange = onLastNameChange,
            modifier = Modifier.fillMaxWidth(),
            textStyle = TextStyle(fontFamily = AppFonts.fontFamily),
            label = PersonalFieldContents.lastNameLabelContent,
            placeholder = PersonalFieldContents.lastNamePlaceholderContent,
            colors = TextFieldDefaults.colors(
                cursorColor = Color.Black,
                focusedIndicatorColor = Color.Black,
                unfocusedIndicatorColor = Color.Gray,
                unfocusedLabelColor = Color.Gray,
                unfocusedPlaceholderColor = Color.Gray
            )
        )

        Spacer(modifier = Modifier.height(19.dp))

        // KeyboardType.Phone only picks which soft keyboard is offered; nothing here filters the
        // text, so onPhoneChange receives whatever was typed or pasted.
        TextField(
            value = phone,
            onValueChange = onPhoneChange,
            modifier = Modifier.fillMaxWidth(),
            textStyle = TextStyle(fontFamily = AppFonts.fontFamily),
            label = PersonalFieldContents.phoneLabelContent,
            placeholder = PersonalFieldContents.phonePlaceholderContent,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            colors = TextFieldDefaults.colors(
                cursorColor = Color.Black,
                focusedIndicatorColor = Color.Black,
                unfocusedIndicatorColor = Color.Gray,
                unfocusedLabelColor = Color.Gray,
                unfocusedPlaceholderColor = Color.Gray
            )
        )

        Spacer(modifier = Modifier.height(19.dp))

        // Requests KeyboardType.Email. As with the phone field, no format check runs before
        // onEmailChange is called.
        TextField(
            value = email,
            onValueChange = onEmailChange,
            modifier = Modifier.fillMaxWidth(),
            textStyle = TextStyle(fontFamily = AppFonts.fontFamily),
            label = PersonalFieldContents.emailLabelContent,
            placeholder = PersonalFieldContents.emailPlaceholderContent,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            colors = TextFieldDefaults.colors(
                cursorColor = Color.Black,
                focusedIndicatorColor = Color.Black,
                unfocusedIndicatorColor = Color.Gray,
                unfocusedLabelColor = Color.Gray,
                unfocusedPlaceholderColor = Color.Gray
            )
        )
    }
}
