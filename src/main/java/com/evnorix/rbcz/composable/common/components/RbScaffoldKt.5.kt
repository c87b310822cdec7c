package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavController
import com.garmeren.mobrix.design.theme.designSystemTheme

private fun readIndexState(state: MutableState<Int?>): Int? = state.value

private fun writeIndexState(state: MutableState<Int?>, index: Int?) {
    state.value = index
}

// Scaffold without page content, showing only the bars and the loading state.
@Composable
fun RbScaffoldEmptyScreen(
    navController: NavController? = null,
    loading: Boolean = true,
    loadingText: String? = null,
    topBarVisible: Boolean = true,
    bottomBarVisible: Boolean = false,
    navigateUp: Boolean = false,
    title: String,
) {
    // The loading flag goes to loadingIndicator, while the previews below set RbScaffold's
    // separate loading parameter directly. The empty trailing lambda fills the content slot with
    // nothing.
    RbScaffold(
        topBarVisible = topBarVisible,
        bottomBarVisible = bottomBarVisible,
        navController = navController,
        navigateUp = navigateUp,
        title = title,
        loadingIndicator = loading,
        loadingText = loadingText,
    ) {
    }
}

/**
 * Preview functions are called only by the Compose preview tooling, never from code, so the
 * unused-member warning is suppressed here and on each preview below.
 */
@Composable
@Preview
@Suppress("UnusedPrivateMember")
private fun RbScaffoldEmptyScreenPreview() {
    designSystemTheme {
        RbScaffoldEmptyScreen(loading = false, title = "title")
    }
}

@Composable
@Preview
@Suppress("UnusedPrivateMember")
private fun RbScaffoldLoadingPreview() {
    designSystemTheme {
        RbScaffoldEmptyScreen(loading = true, title = "title")
    }
}

@Composable
@Preview
@Suppress("UnusedPrivateMember")
private fun RbScaffoldProgressWithFooterBottomBarPreview() {
    designSystemTheme {
        // Same setup as the footer-and-bottom-bar preview below, except that progress is set and
        // no barAction is given.
        RbScaffold(
            progress = 0.3f,
            bottomBarVisible = true,
            loading = false,
            title = "title",
            barTitle = BarTitle.Title,
            footer = {
                RbText(text = "Footer")
            },
            navigateUp = true,
            navController = null
        ) {
            RbText(text = "Content")
        }
    }
}


@Composable
@Preview
@Suppress("UnusedPrivateMember")
private fun RbScaffoldWithBottomBarPreview() {
    designSystemTheme {
        // No title is passed, so RbScaffold must declare a default for it, unlike
        // RbScaffoldEmptyScreen, where title is required.
        RbScaffold(bottomBarVisible = true, loading = false) {
            RbText(text = "Content")
        }
    }
}

@Composable
@Preview
@Suppress("UnusedPrivateMember")
private fun RbScaffoldWithFooter2Preview() {
    designSystemTheme {
        RbScaffold(
            bottomBarVisible = false,
            loading = false,
            title = "title",
            barTitle = BarTitle.Title,
            footer = {
                RbText(text = "Footer")
            },
            navigateUp = true,
            navController = null
        ) {
            RbText(text = "Content")
        }
    }
}

@Composable
@Preview
@Suppress("UnusedPrivateMember")
private fun RbScaffoldWithFooterBottomBarPreview() {
    designSystemTheme {
        // Both click handlers do nothing, so this preview shows the left and right bar actions for
        // layout only.
        RbScaffold(
            bottomBarVisible = true,
            loading = false,
            title = "title",
            barTitle = BarTitle.Title,
            barAction = BarAction(
                BarAction.Left(
                    icon = designSystemIcons.back,
                    onClick = {}
                ),
                BarAction.Right(
                    icon = designSystemIcons.info,
                    onClick = {}
                )
            ),
            footer = {
                RbText(text = "Footer")
            },
            navigateUp = true,
            navController = null
        ) {
            RbText(text = "Content")
        }
    }
}


@Composable
@Preview
@Suppress("UnusedPrivateMember")
private fun RbScaffoldWithFooterPreview() {
    designSystemTheme {
        RbScaffold(bottomBarVisible = false, loading = false, footer = {
            RbText(text = "Footer")
        }) {
            RbText(text = "Content")
        }
    }
}


@Composable
@Preview
@Suppress("UnusedPrivateMember")
private fun RbScaffoldWithNothingPreview() {
    designSystemTheme {
        // Both bars are hidden, so only the content slot is rendered.
        RbScaffold(bottomBarVisible = false, topBarVisible = false, loading = false) {
            RbText(text = "Content")
        }
    }
}
