/*
 * Builds a sample column of five list cells, each pairing a shared label and caption with a small
 * chart in the trailing slot, plus a wrapper that draws that column on a themed surface. Every
 * displayed string comes from the private helpers at the bottom, which rebuild a character array
 * from an integer seed at run time; each result is turned into a String and interned. The
 * line-chart cell alone gets random data, so its curve differs each time the lambda runs.
 */
package com.garmeren.mobrix.charts.listcellcharts

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.garmeren.mobrix.charts.barchart.BarChartSmallState
import com.garmeren.mobrix.charts.doughnutchart.ChartDoughnutSmallSize
import com.garmeren.mobrix.charts.doughnutchart.ChartDoughnutSmallType
import com.garmeren.mobrix.charts.linechart.ChartLineSmallState
import com.garmeren.mobrix.charts.linechart.models.ChartEntry
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.icons.base.UdsIcon

import kotlin.random.Random

internal object ListCellUDSTrailingChartsComposableSingletons {
  @JvmField
  val chartsContent: @Composable () -> Unit = {
    Column {
      // The label and caption are built once per run of this lambda and reused by all five cells;
      // each seed expression reduces to one fixed integer.
      val labelText: String = String(decodeString2((0x710960a0 xor 0x30c82716) + 58)).intern()
      val captionText: String = String(decodeString1(812197787 + 1081379132 + 122)).intern()

      // Medium doughnut filled to 0.7 in the chart colour; the Default variant takes a fraction, a
      // colour and a flag.
      ListCellUDSLocalized(
        leading = ListCellUDSLeading.Icon(painterResource(UdsIcon.SettingsOutlined.drawableRes), null),
        label = ListCellUDSLabel.LabelCaption(RichText(labelText), RichText(captionText)),
        trailing = ListCellUDSTrailingCharts.DoughnutChart(
          ChartDoughnutSmallSize.Medium,
          ChartDoughnutSmallType.Default(0.7f, UnifiedDesignSystemTheme.colors.chartColor, false)
        )
      )

      // The Empty variant takes only a text in place of a fraction and colour.
      ListCellUDSLocalized(
        leading = ListCellUDSLeading.Icon(painterResource(UdsIcon.SettingsOutlined.drawableRes), null),
        label = ListCellUDSLabel.LabelCaption(RichText(labelText), RichText(captionText)),
        trailing = ListCellUDSTrailingCharts.DoughnutChart(
          ChartDoughnutSmallSize.Medium,
          ChartDoughnutSmallType.Empty(
            String(decodeString4((-22 - 1752095748) xor 0xb149ec00.toInt())).intern()
          )
        )
      )

      // Same as the first cell except for the Small size and the secondary colour.
      ListCellUDSLocalized(
        leading = ListCellUDSLeading.Icon(painterResource(UdsIcon.SettingsOutlined.drawableRes), null),
        label = ListCellUDSLabel.LabelCaption(RichText(labelText), RichText(captionText)),
        trailing = ListCellUDSTrailingCharts.DoughnutChart(
          ChartDoughnutSmallSize.Small,
          ChartDoughnutSmallType.Default(0.7f, UnifiedDesignSystemTheme.colors.secondary, false)
        )
      )

      // The only cell without a leading icon; its bar is filled to 0.5 and given a fixed 138.dp
      // width.
      ListCellUDSLocalized(
        label = ListCellUDSLabel.LabelCaption(RichText(labelText), RichText(captionText)),
        trailing = ListCellUDSTrailingCharts.BarChart(
          BarChartSmallState.Default(0.5f, UnifiedDesignSystemTheme.colors.secondary),
          138.dp
        )
      )

      // Leading icon and label are built up front here, while the other cells build theirs inline.
      val lineIcon = ListCellUDSLeading.Icon(painterResource(UdsIcon.SettingsOutlined.drawableRes), null)
      val lineLabel = ListCellUDSLabel.LabelCaption(RichText(labelText), RichText(captionText))
      // Capacity equals the loop count, so the list never has to grow.
      val entries = ArrayList<ChartEntry>(20)
      for (index in 0 until 20) {
        val x = index.toFloat()
        // Random.nextFloat() is in [0, 1), so y lies in [0, 100·x): index 0 always gives 0 and
        // index 19 stays below 1900.
        entries.add(ChartEntry(x, Random.nextFloat() * 100 * x))
      }
      // The state bundles the 20 points with two texts shown beside the line.
      val lineState = ChartLineSmallState.Default(
        entries,
        value = String(decodeString6((114 - 729313538) xor 0xd8879e5a.toInt())).intern(),
        label = String(decodeString3(1942054608 - 1204541707 + 90)).intern()
      )
      // The 138.dp width matches the bar-chart cell.
      ListCellUDSLocalized(
        leading = lineIcon,
        label = lineLabel,
        trailing = ListCellUDSTrailingCharts.LineChart(lineState, 138.dp)
      )
    }
  }

  /**
   * Wraps chartsContent in a Surface so the cells draw on the theme's surface colour.
   */
  @JvmField
  val surfaceContent: @Composable () -> Unit = {
    Surface(
      color = UnifiedDesignSystemTheme.colors.surface,
      content = chartsContent
    )
  }

  // Rebuilds an obfuscated string: the first character comes from the seed, each further one
  // is derived by XOR from an already decoded character.
  private fun decodeString1(v: Int): CharArray {
    val alpha: CharArray = CharArray(11)

    // toChar keeps only the low 16 bits of the XOR result, so the seed's upper bits are dropped.
    alpha[5] = (v xor -20168).toChar()
    alpha[9] = (alpha[5].code xor 6).toChar()
    alpha[0] = (alpha[5].code xor 13).toChar()
    alpha[7] = (alpha[0].code xor 16).toChar()
    alpha[4] = (alpha[5].code xor 27).toChar()
    alpha[10] = (alpha[4].code xor 28).toChar()
    alpha[2] = (alpha[0].code xor 23).toChar()
    alpha[1] = (alpha[4].code xor 23).toChar()
    alpha[6] = (alpha[7].code xor 4).toChar()
    alpha[8] = (alpha[6].code xor 25).toChar()
    alpha[3] = (alpha[8].code xor 10).toChar()
    return alpha
  }

  /**
   * Same scheme for a 4-character result: slot 3 comes from the seed, slots 1, 0 and 2 follow from
   * it.
   */
  private fun decodeString2(v: Int): CharArray {
    val alpha: CharArray = CharArray(4)

    alpha[3] = (v xor 18308).toChar()
    alpha[1] = (alpha[3].code xor 17).toChar()
    alpha[0] = (alpha[1].code xor 49).toChar()
    alpha[2] = (alpha[1].code xor 29).toChar()
    return alpha
  }

  /**
   * Slot 0 comes from the seed; slots 3 and 2 both derive from slot 1, so slot 1 must be set
   * before them.
   */
  private fun decodeString3(v: Int): CharArray {
    val alpha: CharArray = CharArray(4)

    alpha[0] = (v xor -21587).toChar()
    alpha[1] = (alpha[0].code xor 9618).toChar()
    alpha[3] = (alpha[1].code xor 5).toChar()
    alpha[2] = (alpha[1].code xor 21).toChar()
    return alpha
  }

  /**
   * Builds 27 characters; after slot 23 comes from the seed, the chain branches through slots 4,
   * 18 and 0, each of which must be written before the slots that read it.
   */
  private fun decodeString4(v: Int): CharArray {
    val alpha: CharArray = CharArray(27)

    alpha[23] = (v xor -12406).toChar()
    alpha[21] = (alpha[23].code xor 21).toChar()
    alpha[14] = (alpha[21].code xor 28).toChar()
    alpha[4] = (alpha[14].code xor 4).toChar()
    alpha[13] = (alpha[4].code xor 21).toChar()
    alpha[8] = (alpha[4].code xor 45).toChar()
    alpha[2] = (alpha[13].code xor 84).toChar()
    alpha[18] = (alpha[4].code xor 23).toChar()
    alpha[5] = (alpha[18].code xor 2).toChar()
    alpha[19] = (alpha[5].code xor 17).toChar()
    alpha[24] = (alpha[18].code xor 25).toChar()
    alpha[10] = (alpha[14].code xor 11).toChar()
    alpha[3] = (alpha[24].code xor 43).toChar()
    alpha[0] = (alpha[18].code xor 56).toChar()
    alpha[6] = (alpha[13].code xor 21).toChar()
    alpha[15] = (alpha[8].code xor 52).toChar()
    alpha[25] = (alpha[0].code xor 32).toChar()
    alpha[11] = (alpha[0].code xor 41).toChar()
    alpha[9] = (alpha[0].code xor 33).toChar()
    alpha[12] = (alpha[5].code xor 84).toChar()
    alpha[16] = (alpha[15].code xor 12).toChar()
    alpha[17] = (alpha[0].code xor 110).toChar()
    alpha[22] = (alpha[18].code xor 86).toChar()
    alpha[20] = (alpha[9].code xor 29).toChar()
    alpha[26] = (alpha[24].code xor 8).toChar()
    alpha[1] = (alpha[6].code xor 14).toChar()
    alpha[7] = (alpha[18].code xor 86).toChar()
    return alpha
  }

  /**
   * Builds 5 characters from the seed in slot 2; slot 4 depends on slot 0, which in turn depends
   * on slot 2.
   */
  private fun decodeString6(v: Int): CharArray {
    val alpha: CharArray = CharArray(5)

    alpha[2] = (v xor 4381).toChar()
    alpha[1] = (alpha[2].code xor 3).toChar()
    alpha[3] = (alpha[1].code xor 20).toChar()
    alpha[0] = (alpha[2].code xor 28).toChar()
    alpha[4] = (alpha[0].code xor 8327).toChar()
    return alpha
  }
}
