/*
 * Draws a skeleton placeholder for a list-style card from light gray boxes and spacers as a
 * ColumnScope lambda. A 200 dp image block comes first, then two shrinking bars, then a Row split
 * into a weighted first column of icon-and-label lines and an unweighted second column of
 * end-aligned bars. Sizes are fixed dp values or width fractions, so the height comes from the
 * content.
 */
package app.search.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

object ListCardComposables {
    val content: @Composable ColumnScope.() -> Unit = {
        // Custom design implementation of the card
        Column(
            modifier = Modifier.padding(bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // clip runs before background, so the gray fill takes the rounded top corners even
            // though background draws a plain rectangle; swapping the two modifiers would leave
            // the corners square.
            Box( // 1. Image
                Modifier
                    .fillMaxWidth()
                    .height(200.dp)
                    .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                    .background(Color.LightGray, RectangleShape)
            )
            Spacer(Modifier.height(16.dp))
            // padding comes before fillMaxWidth, so the 0.7 fraction applies to the width left
            // after 16 dp on each side: in a 360 dp wide card the bar is (360 - 32) × 0.7 = 229.6
            // dp.
            Box( // 2. Text bar
                Modifier
                    .padding(horizontal = 16.dp)
                    .height(24.dp)
                    .fillMaxWidth(0.7f)
                    .background(Color.LightGray, RoundedCornerShape(4.dp))
            )

            Spacer(Modifier.height(8.dp))
            // Same padding-then-fraction order as the bar above, giving (360 - 32) × 0.5 = 164 dp
            // in a 360 dp card.
            Box( // 3. Arbitrary text area
                Modifier
                    .padding(horizontal = 16.dp)
                    .height(16.dp)
                    .fillMaxWidth(0.5f)
                    .background(Color.LightGray, RoundedCornerShape(4.dp))
            )
            Spacer(Modifier.height(16.dp))
            // The Row measures the spacer and the unweighted second column first, then gives all
            // remaining width to the weighted first column, pushing the second column to the end
            // edge.
            Row(modifier = Modifier
                .fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // As the only weighted child this column takes all leftover width, so 1.5f acts
                // like any positive weight; a second weighted child would share that space in
                // proportion.
                Column(modifier = Modifier.padding(horizontal = 16.dp).weight(1.5f)) {
                    Box( // 4. Text item
                        Modifier
                            .height(18.dp)
                            .width(80.dp)
                            .background(Color.LightGray, RoundedCornerShape(8.dp))
                    )
                    // The first column totals 18 + 20 + 3 × 15 + 2 × 10 = 103 dp, since each icon
                    // line is as tall as its 15 dp circle; with top alignment this sets the Row's
                    // height.
                    Spacer(Modifier.height(20.dp))
                    // CenterVertically centers the 14 dp label on the 15 dp circle, leaving half a
                    // dp above and below it.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Box( // 5. First text item icon
                            Modifier
                                .size(15.dp)
                                .background(Color.LightGray, CircleShape)
                        )
                        Spacer(Modifier.width(10.dp))
                        Box(
                            Modifier
                                .height(14.dp)
                                .width(60.dp)
                                .background(Color.LightGray, RoundedCornerShape(4.dp))
                        )
                    }
                    Spacer(Modifier.height(10.dp))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Box( // 6. Second text item icon
                            Modifier
                                .size(15.dp)
                                .background(Color.LightGray, CircleShape)
                        )
                        Spacer(Modifier.width(10.dp))
                        Box(
                            Modifier
                                .height(14.dp)
                                .width(80.dp)
                                .background(Color.LightGray, RoundedCornerShape(4.dp))
                        )
                    }
                    Spacer(Modifier.height(10.dp))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Box( // 7. Third text item icon
                            Modifier
                                .size(15.dp)
                                .background(Color.LightGray, CircleShape)
                        )
                        Spacer(Modifier.width(10.dp))
                        Box(
                            Modifier
                                .height(14.dp)
                                .width(60.dp)
                                .background(Color.LightGray, RoundedCornerShape(4.dp))
                        )
                    }
                }
                Spacer(Modifier.width(8.dp))
                // Without a weight this column is measured at its content width, 16 + 20 + 8 + 40
                // + 16 = 100 dp from the icon row, which is wider than any bar below it.
                Column(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    horizontalAlignment = Alignment.End
                ) {
                    // The 6 dp top padding lowers this row against the heading bar of the first
                    // column, because the Row aligns both columns to the top.
                    Row(
                        modifier = Modifier.padding(top = 6.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Box( // 8. Side icon
                            Modifier
                                .size(20.dp)
                                .background(Color.LightGray, CircleShape)
                        )
                        Spacer(Modifier.width(8.dp))
                        Box( // 9. Side text
                            Modifier
                                .height(16.dp)
                                .width(40.dp)
                                .background(Color.LightGray, RoundedCornerShape(4.dp))
                        )
                    }
                    // The second column totals 6 + 20 + 19 + 14 + 4 + 18 + 4 + 12 = 97 dp, so it
                    // stays shorter than the 103 dp first column.
                    Spacer(Modifier.height(19.dp))
                    // The Box adds no layout; the inner Column's End alignment lines up the 40, 60
                    // and 50 dp bars on their end edges.
                    Box {
                        // 10. End-aligned text lines
                        Column(horizontalAlignment = Alignment.End) {
                            Box(
                                Modifier
                                    .height(14.dp)
                                    .width(40.dp)
                                    .background(Color.LightGray, RoundedCornerShape(4.dp))
                            )
                            Spacer(Modifier.height(4.dp))
                            Box(
                                Modifier
                                    .height(18.dp)
                                    .width(60.dp)
                                    .background(Color.LightGray, RoundedCornerShape(4.dp))
                            )
                            Spacer(Modifier.height(4.dp))
                            Box(
                                Modifier
                                    .height(12.dp)
                                    .width(50.dp)
                                    .background(Color.LightGray, RoundedCornerShape(4.dp))
                            )
                        }
                    }
                }
            }
        }
    }
}
