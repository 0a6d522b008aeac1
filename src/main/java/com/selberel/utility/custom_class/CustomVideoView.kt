package com.selberel.utility.custom_class

import android.content.Context
import android.util.AttributeSet
import android.widget.VideoView

/**
 * VideoView used by the TV channel layouts; the constructors let the layouts inflate it.
 */
class CustomVideoView : VideoView {

    constructor(context: Context) : super(context)

    /**
     * This is the form LayoutInflater calls when the view is declared in XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
