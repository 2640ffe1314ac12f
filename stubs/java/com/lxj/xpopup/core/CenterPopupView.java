// Stand-in for XPopup's CenterPopupView: a popup whose content is the layout of getImplLayoutId().
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}
