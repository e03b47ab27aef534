package app.payment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFonts
import java.time.LocalDate

/**
 * Composable that displays a set of text fields that make up the payment information form:
 * "Card number, Exp date and CVC".
 *
 * @param cardNumber The initial card number to populate the text field with (if any).
 * @param month      The initial month for the expiration date (if any).
 * @param year       The initial year for the expiration date (if any).
 * @param cvv        The initial CVV to populate the text field with (if any).
 *
 * @param onCardNumberChange Callback invoked when the card number changes.
 * @param onMonthChange      Callback invoked when the month changes.
 * @param onYearChange       Callback invoked when the year changes.
 * @param onCvvChange        Callback invoked when the CVV changes.
 *
 * @param onDateValidityChanged Callback invoked after updateExpiryValidity() is done.
 */

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaymentCardFields(
    cardNumber: String,
    month: String,
    year: String,
    cvv: String,
    onCardNumberChange: (String) -> Unit,
    onMonthChange: (String) -> Unit,
    onYearChange: (String) -> Unit,
    onCvvChange: (String) -> Unit,
    onDateValidityChanged: (Boolean) -> Unit
) {
    // remember has no keys, so these hold the values from the first composition only; after that,
    // the fields own their text, except that a field the caller clears is cleared here too.
    val inputCardNumber = remember { mutableStateOf(cardNumber) }
    val inputMonth = remember { mutableStateOf(month) }
    val inputYear = remember { mutableStateOf(year) }
    val inputCvv = remember { mutableStateOf(cvv) }
    if (cardNumber.isEmpty()) inputCardNumber.value = ""
    if (month.isEmpty()) inputMonth.value = ""
    if (year.isEmpty()) inputYear.value = ""
    if (cvv.isEmpty()) inputCvv.value = ""

    // Keep track of whether the expiration date is valid (if month & year length are complete)
    val isExpirationDateValid = remember { mutableStateOf(true) }

    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp)) {

        Text(
            text = "Payment Details",
            style = TextStyle(
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                color = Color(0xFF161616),
                fontFamily = AppFonts.fontFamily
            )
        )

        // ROW WITH CARD NUMBER & CVC FIELDS
        Row(
            modifier = Modifier.fillMaxWidth().padding(top=30.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Unlike the expiry fields, this text is not filtered, and KeyboardType.Number only
            // picks the keyboard. Whatever is typed or pasted is stored and forwarded.
            OutlinedTextField(
                value = inputCardNumber.value,
                onValueChange = { newValue ->
                    inputCardNumber.value = newValue
                    onCardNumberChange(newValue)
                },
                label = { Text("Card number") },
                modifier = Modifier.weight(3f),
                textStyle = TextStyle(fontFamily = AppFonts.fontFamily),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                colors = OutlinedTextFieldDefaults.colors(
                    cursorColor = Color.Black,
                    focusedBorderColor = Color.Gray,
                    unfocusedBorderColor = Color.Gray,
                    focusedLabelColor = Color.Black,
                    unfocusedLabelColor = Color.Gray
                )
            )

            // As with the card number, CVC text is neither limited in length nor restricted to
            // digits.
            OutlinedTextField(
                value = inputCvv.value,
                onValueChange = { newValue ->
                    inputCvv.value = newValue
                    onCvvChange(newValue)
                },
                label = { Text("CVC") },
                modifier = Modifier.weight(1f),
                textStyle = TextStyle(fontFamily = AppFonts.fontFamily),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
                colors = OutlinedTextFieldDefaults.colors(
                    cursorColor = Color.Black,
                    focusedBorderColor = Color.Gray,
                    unfocusedBorderColor = Color.Gray,
                    focusedLabelColor = Color.Black,
                    unfocusedLabelColor = Color.Gray
                )
            )
        }

        // ROW WITH EXPIRATION DATE
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Month Input with '/' separator
            OutlinedTextField(
                value = inputMonth.value,
                onValueChange = { newValue ->
                    if (newValue.length <= 2 && newValue.all { it.isDigit() }) {
                        val monthInt = newValue.toIntOrNull()
                        // monthInt is null only for an empty field, since the text is all digits
                        // and at most two long. "0" and "00" pass so a leading zero can be typed.
                        // For example, "1" can become "12", but "13" is dropped and the field
                        // keeps "1".
                        if (monthInt == null || monthInt in 0..12) {
                            inputMonth.value = newValue
                            // The field shows what was typed, but the callback gets two digits.
                            // For example, "5" is shown while "05" is reported. An empty field is
                            // reported as "" without padding.
                            if (newValue.length == 1) {
                                val formattedValue = "0$newValue"
                                onMonthChange(formattedValue)
                            } else {
                                onMonthChange(newValue)
                            }
                            // inputMonth is assigned above before this call, because the check
                            // reads the month from the state and would otherwise see the previous
                            // text.
                            updateExpiryValidity(
                                onDateValidityChanged=onDateValidityChanged,
                                month = inputMonth,
                                year = inputYear,
                                isValid = isExpirationDateValid,
                            )
                        }
                    }
                },
                label = { Text("MM") },
                modifier = Modifier.weight(1f),
                textStyle = TextStyle(fontFamily = AppFonts.fontFamily),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
                colors = OutlinedTextFieldDefaults.colors(
                    cursorColor = Color.Gray,
                    selectionColors = TextSelectionColors(Color.Yellow, Color.Yellow),
                    focusedBorderColor = Color.Gray,
                    unfocusedBorderColor = Color.Gray,
                    focusedLabelColor = Color.Black,
                    unfocusedLabelColor = Color.Gray
                )
            )

            Text(text = "/", modifier = Modifier
                .align(Alignment.CenterVertically), style=TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold, color=Color.Gray, fontFamily = AppFonts.fontFamily))

            // Year Input
            OutlinedTextField(
                value = inputYear.value,
                onValueChange = { newValue ->
                    if (newValue.length <= 4 && newValue.all { it.isDigit() }) {
                        inputYear.value = newValue
                        onYearChange(newValue)
                        // inputYear must already hold the new text here, for the same reason as in
                        // the month field.
                        updateExpiryValidity(
                            onDateValidityChanged=onDateValidityChanged,
                            month=inputMonth,
                            year=inputYear,
                            isValid=isExpirationDateValid)
                    }
                },
                label = { Text("YYYY") },
                modifier = Modifier.weight(1f),
                textStyle = TextStyle(fontFamily = AppFonts.fontFamily),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
                colors = OutlinedTextFieldDefaults.colors(
                    cursorColor = Color.Gray,
                    selectionColors = TextSelectionColors(Color.Yellow, Color.Yellow),
                    focusedBorderColor = Color.Gray,
                    unfocusedBorderColor = Color.Gray,
                    focusedLabelColor = Color.Black,
                    unfocusedLabelColor = Color.Gray
                )
            )
        }

        // Display Invalid Expiration Date Message (only when the month is filled in and the year has all four digits)
        if (!isExpirationDateValid.value && inputMonth.value.length in 1..2 && inputYear.value.length == 4) {
            // The same length test as in updateExpiryValidity is repeated here. isValid is only
            // ever false when both parts are complete, so this keeps the message tied to a
            // finished date.
            Text(
                text = "Invalid expiration date.",
                color = Color.Red,
                style = MaterialTheme.typography.bodyLarge,
                modifier = Modifier
                    .padding(top = 16.dp)
                    .align(Alignment.CenterHorizontally)
            )
        }
    }
}

/**
 * Method used by the Expiration Date form to validate if the field is properly filled out
 *
 * @param onDateValidityChanged Callback invoked at the end of this method.
 * @param month                 Reference to the month part of the expiry field.
 * @param year                  Reference to the year part of the expiry field.
 * @param isValid               Reference to whether the expiry field is considered valid at the moment.
 */
fun updateExpiryValidity(
    onDateValidityChanged: (Boolean) -> Unit,
    month: MutableState<String>,
    year: MutableState<String>,
    isValid: MutableState<Boolean>
) {
    // A partly filled date counts as valid, so no error appears while typing. The check runs only
    // once there is a month and a four-digit year.
    if (month.value.length in 1..2 && year.value.length == 4) {
        // Neither fallback is reached in practice, because both fields accept digits only. A 0
        // would fail the 1..12 month check.
        val monthInt = month.value.toIntOrNull() ?: 0
        val yearInt = year.value.toIntOrNull() ?: 0

        // This reads the device clock in the default time zone. The result is only recomputed on
        // an edit, so a date shown as valid is not re-checked when the month rolls over.
        val currentDate = LocalDate.now()
        val currentYear = currentDate.year
        val currentMonth = currentDate.monthValue

        // A card stays valid through its whole expiry month. For example, in month 6 of year Y,
        // "06"/Y and "01"/(Y+1) pass, while "05"/Y and any year before Y fail. "00" fails the
        // month range.
        isValid.value = monthInt in 1..12 &&
                yearInt >= currentYear &&
                !(yearInt == currentYear && monthInt < currentMonth)
    } else {
        // Clears any earlier error once either part is incomplete again.
        isValid.value = true
    }

    // This fires on every accepted edit of either expiry field, even when the result has not
    // changed.
    onDateValidityChanged(isValid.value)
}
