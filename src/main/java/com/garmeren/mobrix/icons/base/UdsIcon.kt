package com.garmeren.mobrix.icons.base

import androidx.annotation.DrawableRes
import com.garmeren.mobrix.R

/**
 * The design system's general icons: each constant pairs a design-system name with its drawable
 * resource id. Callers read the id under several names (asset, drawableRes, resId, iconRes, icon,
 * symbol); all give the same drawable.
 */
enum class UdsIcon(
    private val udsName: String,
    @DrawableRes val asset: Int
) {

    Add(
        udsName = "add",
        asset = R.drawable.ui_ic_add,
    ),

    Airplane(
        udsName = "airplane",
        asset = R.drawable.ui_ic_airplane,
    ),

    Back(
        udsName = "back",
        asset = R.drawable.ui_ic_back,
    ),

    Brush(
        udsName = "brush",
        asset = R.drawable.ui_ic_brush,
    ),

    Bulb(
        udsName = "bulb",
        asset = R.drawable.ui_ic_bulb,
    ),

    Calendar(
        udsName = "calendar",
        asset = R.drawable.ui_ic_calendar,
    ),

    CameraPhoto(
        udsName = "camera photo",
        asset = R.drawable.ui_ic_camera_photo,
    ),

    Card(
        udsName = "card",
        asset = R.drawable.ui_ic_card,
    ),

    CardAddNew(
        udsName = "card add new",
        asset = R.drawable.ui_ic_card_add_new,
    ),

    CardGet(
        udsName = "card get",
        asset = R.drawable.ui_ic_card_get,
    ),

    CheckmarkOutlined(
        udsName = "checkmark outlined",
        asset = R.drawable.ui_ic_checkmark_outlined,
    ),

    CheckmarkRingFilled(
        udsName = "checkmark ring filled",
        asset = R.drawable.ui_ic_checkmark_ring_filled,
    ),

    Close(
        udsName = "close",
        asset = R.drawable.ui_ic_close,
    ),

    DocSignVisa(
        udsName = "doc sign visa",
        asset = R.drawable.ui_ic_doc_sign_visa,
    ),

    DocVerified(
        udsName = "doc verified",
        asset = R.drawable.ui_ic_doc_verified,
    ),

    Edit(
        udsName = "edit",
        asset = R.drawable.ui_ic_edit,
    ),

    Factory(
        udsName = "factory",
        asset = R.drawable.ui_ic_factory,
    ),

    GoRight(
        udsName = "go right",
        asset = R.drawable.ui_ic_go_right,
    ),

    Google(
        udsName = "google",
        asset = R.drawable.ui_ic_google,
    ),

    History(
        udsName = "history",
        asset = R.drawable.ui_ic_history,
    ),

    House(
        udsName = "house",
        asset = R.drawable.ui_ic_house,
    ),

    InfoFilled(
        udsName = "info filled",
        asset = R.drawable.ui_ic_info_filled,
    ),

    InfoOutlined(
        udsName = "info outlined",
        asset = R.drawable.ui_ic_info_outlined,
    ),

    Locked(
        udsName = "locked",
        asset = R.drawable.ui_ic_locked,
    ),

    MailOutlined(
        udsName = "mail outlined",
        asset = R.drawable.ui_ic_mail_outlined,
    ),

    Minus(
        udsName = "minus",
        asset = R.drawable.ui_ic_minus,
    ),

    NoInternet(
        udsName = "no internet",
        asset = R.drawable.ui_ic_no_internet,
    ),

    OfferOutlined(
        udsName = "offer outlined",
        asset = R.drawable.ui_ic_offer_outlined,
    ),

    Pdf(
        udsName = "pdf",
        asset = R.drawable.ui_ic_pdf,
    ),

    PhoneActive(
        udsName = "phone active",
        asset = R.drawable.ui_ic_phone_active,
    ),

    Picture1(
        udsName = "picture 1",
        asset = R.drawable.ui_ic_picture_1,
    ),

    Picture2(
        udsName = "picture 2",
        asset = R.drawable.ui_ic_picture_2,
    ),

    Purchases(
        udsName = "purchases",
        asset = R.drawable.ui_ic_purchases,
    ),

    RefreshRepeat(
        udsName = "refresh repeat",
        asset = R.drawable.ui_ic_refresh_repeat,
    ),

    Rejected(
        udsName = "rejected",
        asset = R.drawable.ui_ic_rejected,
    ),

    SelectHide(
        udsName = "select hide",
        asset = R.drawable.ui_ic_select_hide,
    ),

    SelectOpenDown(
        udsName = "select open down",
        asset = R.drawable.ui_ic_select_open_down,
    ),

    SettingsOutlined(
        udsName = "settings outlined",
        asset = R.drawable.ui_ic_settings_outlined,
    ),

    Tractor(
        udsName = "tractor",
        asset = R.drawable.ui_ic_tractor,
    ),

    Trash(
        udsName = "trash",
        asset = R.drawable.ui_ic_trash,
    ),

    Truck(
        udsName = "truck",
        asset = R.drawable.ui_ic_truck,
    ),

    WarningFilled(
        udsName = "warning filled",
        asset = R.drawable.ui_ic_warning_filled,
    ),

    WarningTrFilled(
        udsName = "warning tr filled",
        asset = R.drawable.ui_ic_warning_tr_filled,
    ),

    World(
        udsName = "world",
        asset = R.drawable.ui_ic_world,
    ),
    ;

    @get:DrawableRes
    val drawableRes: Int get() = asset

    @get:DrawableRes
    val resId: Int get() = asset

    @get:DrawableRes
    val resourceId: Int get() = asset

    @get:DrawableRes
    val iconRes: Int get() = asset

    @get:DrawableRes
    val icon: Int get() = asset

    @get:DrawableRes
    val symbol: Int get() = asset

    @DrawableRes
    fun drawableRes(): Int = asset

    @DrawableRes
    fun resId(): Int = asset

    @DrawableRes
    fun iconRes(): Int = asset

    @DrawableRes
    fun icon(): Int = asset
}
