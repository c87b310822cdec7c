/*
 * Renders a PDF as a vertical, pinch-zoomable list of page bitmaps under an optional header cell,
 * and forwards page taps to a link check. The generic PdfReaderScreen observes a
 * PdfReaderViewModel's page images, loading flag, header item and link URL. It opens any non-empty
 * link in a view activity, then delegates to the stateless overload. That overload lays out the
 * scaffold, the header cell, optional top content and PdfContent. PdfContent keeps one zoom and
 * pan state for the whole list and passes the scale to each ImageContent, which maps a tap to
 * bitmap pixels before calling the callback with the page index.
 */
package com.evnorix.rbcz.composable.feature.pdfreader

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.compose.runtime.livedata.observeAsState
import com.garmeren.mobrix.design.bars.BarAction
import com.garmeren.mobrix.design.bars.BarTitle
import com.garmeren.mobrix.design.misc.SquirclePalette
import com.garmeren.mobrix.design.misc.SquircleSize
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.util.getFragmentActivity
import eu.inmite.android.fw.utils.IntentUtils

/**
 * Two blank pages used by the preview.
 */
@Composable
private fun createPlaceholderImages(): List<ImageBitmap> {
    // The same bitmap instance fills both list entries, so the preview shows two identical
    // 800x1200 pages.
    val bitmap = Bitmap.createBitmap(800, 1200, Bitmap.Config.ARGB_8888).asImageBitmap()
    return listOf(bitmap, bitmap)
}

/**
 * Composable which displays one PDF page.
 */
@Composable
private fun ImageContent(
    imageBitmap: ImageBitmap,
    pageNumber: Int,
    scale: Float,
    checkLinkClickInPdf: (pageIndex: Int, x: Float, y: Float, scale: Float) -> Unit
) {
    // Holds the on-screen size of the Image, written by onGloballyPositioned after layout; it
    // stays 0x0 until the first layout pass.
    var size by remember { mutableStateOf(IntSize(0, 0)) }
    val modifier = Modifier
        .fillMaxWidth()
        .padding(UnifiedDesignSystemTheme.spaces.contentPadding)
        .pointerInput(imageBitmap, pageNumber, scale, checkLinkClickInPdf) {
            // The pointerInput keys restart this detector whenever the bitmap, page index, scale
            // or callback changes, so the lambda never uses stale values.
            detectTapGestures { offset ->
                // map the tap from the displayed image size to bitmap pixels
                val ratioX = imageBitmap.width / size.width.toFloat()
                // For example, a 1600-pixel-wide bitmap shown 800 wide gives ratioX 2, so a tap at
                // x = 100 is reported as x = 200.
                val ratioY = imageBitmap.height / size.height.toFloat()
                // The current zoom factor is passed along unchanged; the callback receives it
                // together with the page index and the coordinates in bitmap pixels.
                checkLinkClickInPdf(pageNumber, offset.x * ratioX, offset.y * ratioY, scale)
            }
        }

    Surface(
        modifier = modifier,
        color = Color.White,
        shadowElevation = 8.dp,

    ) {
        // The measured size comes from the Image rather than the Surface, so the Surface padding
        // is not counted in the ratio.
        Image(
            modifier = Modifier.onGloballyPositioned { coordinates ->
                size = coordinates.size
            },
            bitmap = imageBitmap,
            contentDescription = null
        )
    }
}

@Composable
fun PdfContent(
    images: List<ImageBitmap>,
    checkLinkClickInPdf: (pageIndex: Int, x: Float, y: Float, scale: Float) -> Unit
) {
    // The zoom and pan state is shared by every page, so the whole list scales and moves as one
    // layer.
    var scale by remember { mutableStateOf(1f) }
    var translationX by remember { mutableStateOf(0f) }
    var translationY by remember { mutableStateOf(0f) }
    // These hold the last constraints seen by BoxWithConstraints; the gesture handler reads them
    // to bound panning.
    var maxHeight by remember { mutableStateOf(0) }
    var maxWidth by remember { mutableStateOf(0) }

    val modifier = Modifier
        .clip(RectangleShape)
        .pointerInput(Unit) {
            // Zoom multiplies the current scale and is floored at 1, so the content can be
            // enlarged but never shrunk below its laid-out size.
            detectTransformGestures { _, pan, zoom, _ ->
                scale = (scale * zoom).coerceAtLeast(1f)

                // With the transform origin at the top-left, scaling grows the content to the
                // right and downward by (scale - 1) times its size. For example, scale 2 with
                // maxWidth 1000 limits translationX to the range -1000..0, so the view never pans
                // past an edge.
                translationX = (translationX + pan.x).coerceIn(-(scale - 1f) * maxWidth, 0f)
                translationY = (translationY + pan.y).coerceIn(-(scale - 1f) * maxHeight, 0f)
            }
        }

    // The scale and translation are applied to the drawn layer only, so layout and list
    // measurement stay at scale 1.
    BoxWithConstraints(
        modifier = modifier.graphicsLayer(
            scaleX = scale,
            scaleY = scale,
            translationX = translationX,
            translationY = translationY,
            transformOrigin = TransformOrigin(0f, 0f),
        )
    ) {
        // These assignments run during composition, so the stored bounds follow the current
        // constraints on each recomposition.
        maxHeight = constraints.maxHeight
        maxWidth = constraints.maxWidth

        LazyColumn(
            modifier = Modifier.background(UnifiedDesignSystemTheme.colors.contentBackground)
        ) {
            // Each page gets its list index, which is passed to the tap callback as the page
            // index.
            itemsIndexed(images) { index, image ->
                ImageContent(image, index, scale, checkLinkClickInPdf)
            }
        }
    }
}

@Composable
fun <T> PdfReaderScreen(
    navController: NavHostController,
    title: String,
    footer: (@Composable BoxScope.() -> Unit)? = null,
    viewModel: PdfReaderViewModel<T>,
    showPdfViewItem: Boolean = true,
    topContent: (@Composable () -> Unit)? = null,
    rightAction: BarAction? = null,
    titleBar: BarTitle? = null,
) {
    val activity = LocalContext.current.getFragmentActivity()
    // Pages start as an empty list and loading starts as true, so the scaffold shows its loading
    // state before the first LiveData value arrives.
    val images by viewModel.pageImages.observeAsState(initial = emptyList())
    val loading by viewModel.loading.observeAsState(true)
    val pdfViewItem by viewModel.viewItem.observeAsState()
    val pdfLink by viewModel.linkUrl.observeAsState(null)

    // The effect restarts only when the link value changes. It opens the URL and then clears it in
    // the view model, so the same link can trigger again if it is set later.
    LaunchedEffect(pdfLink) {
        if (!pdfLink.isNullOrEmpty()) {
            // If no FragmentActivity is found, the link is neither opened nor cleared.
            activity?.let {
                IntentUtils.startViewActivity(it, pdfLink)
                viewModel.clearLink()
            }
        }
    }

    // The stateless overload receives only plain values and the tap handler, which also lets the
    // preview call it without a view model.
    PdfReaderScreen(
        navController = navController,
        title = title,
        loading = loading,
        pdfViewItem = pdfViewItem,
        images = images,
        footer = footer,
        showPdfViewItem = showPdfViewItem,
        topContent = topContent,
        rightAction = rightAction,
        titleBar = titleBar,
        checkLinkClickInPdf = viewModel::handleTap
    )
}

@Composable
fun PdfReaderScreen(
    navController: NavHostController,
    title: String,
    loading: Boolean,
    pdfViewItem: PdfViewItem?,
    images: List<ImageBitmap>,
    footer: (@Composable BoxScope.() -> Unit)?,
    showPdfViewItem: Boolean,
    topContent: (@Composable () -> Unit)? = null,
    rightAction: BarAction? = null,
    titleBar: BarTitle? = null,
    checkLinkClickInPdf: (
        pageIndex: Int,
        x: Float,
        y: Float,
        scale: Float
    ) -> Unit
) {
    // scrollable is false because the page list inside handles its own scrolling.
    RbScaffold(
        scrollable = false,
        navController = navController,
        titleBar = titleBar,
        title = title,
        loading = loading,
        rightAction = rightAction,
        footer = footer,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header cell appears only when an item exists and the caller allows it. It shows
            // the item's title and path, with its drawable as a large subtle squircle.
            if (pdfViewItem != null && showPdfViewItem) {
            ListCellUDS(
                label = ListCellUDSLabel.LabelCaption(
                    pdfViewItem.title, pdfViewItem.path
                ),
                leading = ListCellUDSLeading.Squircle(
                    pdfViewItem.page,
                    null,
                    palette = SquirclePalette.Subtle,
                    size = SquircleSize.Large
                ),
                showDivider = false
            )
        }

            // The optional top content sits between the header cell and the pages.
            topContent?.invoke()
            PdfContent(images, checkLinkClickInPdf)
        }
    }
}

@Composable
@Preview
private fun PdfReaderScreenPreview() {
    val navController = rememberNavController()
    // The seed expressions are evaluated at run time and passed to the char builders, and intern
    // returns the pooled instance of each resulting string.
    val title = String(previewTitleChars((102 - 2043991354) xor 0xa7a76e73.toInt())).intern()
    val itemPath = String(previewItemPathChars(1562704810 - 810879460 - 30)).intern()
    val itemTitle = String(previewItemTitleChars((-124 - 38620923) xor 0x9972ccae.toInt())).intern()
    PdfReaderScreen(
        navController = navController,
        title = title,
        loading = false,
        pdfViewItem = PdfViewItem(
            page = cz.rb.app.smartphonebanking.R.drawable.ui_ic_document, path = itemPath,
            title = itemTitle,
        ),
        images = createPlaceholderImages(),
        footer = {},
        showPdfViewItem = true,
        topContent = null,
        rightAction = null,
        titleBar = null,
        checkLinkClickInPdf = { _, _, _, _ -> }
    )
}

// Builds the preview texts from their encoded form.
private fun previewTitleChars(seed: Int): CharArray {
    // Every character comes from the first assigned one through XOR with a constant. cs[1] is
    // derived from cs[4], so cs[4] must be set before it.
    val cs = CharArray(5)
    cs[0] = (0x450b xor seed).toChar()
    cs[2] = (cs[0].code xor 0x20).toChar()
    cs[4] = (cs[0].code xor 0x31).toChar()
    cs[3] = (cs[0].code xor 0x38).toChar()
    cs[1] = (cs[4].code xor 0xc).toChar()
    return cs
}

private fun previewItemPathChars(seed: Int): CharArray {
    val cs = CharArray(5)
    // Here cs[1] is the anchor derived from the seed, and the other four positions are each one
    // XOR away from it.
    cs[1] = (0xfffff1c1.toInt() xor seed).toChar()
    cs[4] = (cs[1].code xor 0xc).toChar()
    cs[0] = (cs[1].code xor 0x3b).toChar()
    cs[2] = (cs[1].code xor 0x1d).toChar()
    cs[3] = (cs[1].code xor 5).toChar()
    return cs
}

private fun previewItemTitleChars(seed: Int): CharArray {
    val cs = CharArray(8)
    // cs[2] is the anchor. cs[5] depends on cs[7], and cs[6] depends on cs[1], and cs[4] on cs[6],
    // so these assignments must keep this order.
    cs[2] = (0x7c45 xor seed).toChar()
    cs[7] = (cs[2].code xor 7).toChar()
    cs[5] = (cs[7].code xor 0x11).toChar()
    cs[1] = (cs[2].code xor 0x17).toChar()
    cs[3] = (cs[2].code xor 0x16).toChar()
    cs[6] = (cs[1].code xor 0x19).toChar()
    cs[4] = (cs[6].code xor 5).toChar()
    cs[0] = (cs[2].code xor 0x31).toChar()
    return cs
}
