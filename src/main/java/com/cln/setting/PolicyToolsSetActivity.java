package com.cln.setting;

import cn.hzw.doodledemo.privacy.XieYiActivity;

/**
 * The policy page the settings rows open: XieYiActivity (title from TITLE, the CONTENT address in its WebView).
 */
public class PolicyToolsSetActivity extends XieYiActivity {
}
