/*
 * Shows an image in a circular frame where the user pinches and drags to place it, then sends the
 * chosen crop to the view model for saving. The measured frame size, scale and offset live in
 * remembered Compose state shared by three parts: AvatarImage draws with them and reports its
 * size, the transform callback updates them through the view model's clamping methods, and
 * onSaveClick passes them to saveCroppedAvatar. A fit scale comes from the measured size, and the
 * view model receives zoom and offset relative to it. Tapping close, or the view model's error
 * flag turning true, pops back to the profile menu.
 */
package com.evnorix.rbcz.composable.feature.profile

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.TransformableState
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ripple
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.api.rememberCachedImagePainter
import com.evnorix.rbcz.composable.common.components.PageBackgroundColor
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.changeSystemBarsColor
import cz.rb.app.smartphonebanking.R

@Composable
public fun ProfileAvatarAdjustScreen(
    navController: NavController,
    viewModel: ProfileAvatarAdjustViewModel = hiltViewModel()
) {
    // Read once per composition and not observed, so a later change in the view model is not
    // picked up by itself.
    val avatarUri = viewModel.imageUri
    // The initial false means no navigation happens until the LiveData emits true.
    val navigateToProfile by viewModel.error.observeAsState(initial = false)
    val isProcessingImage by viewModel.saving.observeAsState(initial = false)
    // Stays 0x0 until the first layout pass, so computeScale is first called with a zero size and
    // again once the real size arrives.
    val renderedSize = remember { mutableStateOf(IntSize(0, 0)) }
    val scale = remember { mutableFloatStateOf(1f) }
    val offset = remember { mutableStateOf(Offset.Zero) }

    // One colour feeds both the system bars and the Box background, so the bars blend with the
    // screen.
    val backgroundColor = UnifiedDesignSystemTheme.colors.surfaceBackdrop()
    changeSystemBarsColor(backgroundColor)

    // Recomputed whenever the measured image size changes; the current scale is kept at least this large.
    val fitScale = remember(renderedSize.value) {
        val v = viewModel.computeScale(renderedSize.value)
        val current = scale.floatValue
        // Example: with scale 1f and v 1.5f, the scale jumps to 1.5f; if the user had already
        // zoomed to 2f, it stays 2f.
        scale.floatValue = maxOf(current, v)
        v
    }

    // Rotation is ignored. The scale is written before clampOffset runs, so the offset is limited
    // using the new zoom ratio scale / fitScale. Example: scale 3f and fitScale 1.5f give a ratio
    // of 2f.
    val state = rememberTransformableState(
        onTransformation = { zoom, pan, _ ->
            val newScale = viewModel.clampScale(
                fitScale,
                scale.floatValue,
                zoom
            )
            scale.floatValue = newScale

            offset.value = viewModel.clampOffset(
                offset.value,
                pan,
                scale.floatValue / fitScale,
                renderedSize.value
            )
        })

    // inclusive = false keeps the ProfileMenu entry and drops everything above it, including this
    // screen.
    val onNavigateToProfile: () -> Unit = {
        navController.popBackStack(
            NavigationScreen.ProfileMenu.route,
            inclusive = false
        )
    }

    // Keyed on the flag, so the effect restarts each time it changes but only navigates when it is
    // true.
    LaunchedEffect(navigateToProfile) {
        if (navigateToProfile) {
            onNavigateToProfile()
        }
    }

    // The save button and disclaimer sit in the footer, and scrolling is off so drag gestures
    // reach the image.
    RbScaffold(
        topBarVisible = false,
        scrollable = false,
        navController = navController,
        footer = { SaveButton(isProcessingImage) { onSaveClick(offset, scale, fitScale, renderedSize, viewModel) } },
        backgroundColor = PageBackgroundColor.SurfaceBackdrop,
        content = {
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier.fillMaxSize()
                    .background(backgroundColor)
            ) {
                CloseButton(onNavigateToProfile, Modifier.align(Alignment.TopEnd))
                AvatarImage(
                    avatarUri,
                    offset,
                    scale,
                    state,
                    renderedSize,
                    Modifier.align(Alignment.Center)
                )
            }
        })
}

@Composable
private fun CloseButton(
    onCloseClick: () -> Unit,
    modifier: Modifier
) {
    // clickable comes before padding, so the tap and ripple area covers the padded region, not
    // just the icon. The caller's alignment is appended last through then.
    Icon(
        painter = painterResource(R.drawable.ui_ic_close),
        contentDescription = null,
        modifier = Modifier
            .clickable(
                interactionSource = remember {
                    // Remembered so the same interaction source survives recomposition and ripple
                    // state is not reset.
                    MutableInteractionSource()
                }, indication = ripple(
                    bounded = false, radius = UnifiedDesignSystemTheme.spaces.rippleRadius()
                ), role = Role.Button, onClick = {
                    onCloseClick()
                }
            )
            .padding(UnifiedDesignSystemTheme.spaces.screenPadding())
            .size(UnifiedDesignSystemTheme.spaces.iconSize())
            .then(modifier),
        tint = Color.White
    )
}

@Composable
private fun AvatarImage(
    imageUri: Uri,
    offset: MutableState<Offset>,
    scale: MutableFloatState,
    transformable: TransformableState,
    renderedSize: MutableState<IntSize>,
    modifier: Modifier
) {
    // ContentScale.None draws the bitmap at its own size. Clip comes before graphicsLayer, so the
    // circle stays fixed while the scaled and shifted image moves inside it. Layout size ignores
    // graphicsLayer scaling, so onGloballyPositioned reports the unscaled square: for example, a
    // 360 px width with 24 px padding per side gives 312x312.
    Image(
        painter = rememberCachedImagePainter(imageUri),
        contentDescription = null,
        contentScale = ContentScale.None,
        modifier = Modifier
            .padding(
                horizontal = UnifiedDesignSystemTheme.spaces.avatarPadding(),
                vertical = UnifiedDesignSystemTheme.spaces.avatarPadding()
            )
            .clip(CircleShape)
            .graphicsLayer(
                scaleX = scale.floatValue,
                scaleY = scale.floatValue,
                translationX = offset.value.x,
                translationY = offset.value.y
            )
            .transformable(state = transformable)
            .fillMaxWidth()
            .aspectRatio(1f)
            .then(modifier)
            .onGloballyPositioned { coordinates ->
                renderedSize.value = coordinates.size
            }
    )
}

@Composable
private fun SaveButton(
    saving: Boolean,
    onSaveClick: () -> Unit
) {
    // Disclaimer text sits above the main button in the footer column.
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(
            textAlign = TextAlign.Center,
            style = UnifiedDesignSystemTheme.typography.body(),
            color = Color.White,
            text = stringResource(R.string.profile_avatar_label_disclaimer),
            modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.screenPadding())
        )

        // Shows Loading while the view model's saving LiveData is true.
        ScaffoldMainButton(
            text = stringResource(R.string.profile_avatar_button_save),
            buttonState = if (saving) ButtonState.Loading else ButtonState.Default,
            onClick = onSaveClick
        )
    }
}

/**
 * Reads the state values at click time. Dividing by fitScale sends zoom relative to the fitted
 * image, the same ratio clampOffset used: for example, scale 3f with fitScale 1.5f sends 2f.
 * cropSize is the unscaled frame size from layout.
 */
private fun onSaveClick(
    offset: MutableState<Offset>,
    scale: MutableFloatState,
    fitScale: Float,
    renderedSize: MutableState<IntSize>,
    model: ProfileAvatarAdjustViewModel,
) {
    model.saveCroppedAvatar(
        offset = offset.value,
        scale = scale.floatValue / fitScale,
        cropSize = renderedSize.value
    )
}
