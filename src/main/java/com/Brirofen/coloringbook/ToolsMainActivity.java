package com.Brirofen.coloringbook;

import e.g_2;

/**
 * Adds nothing to g_2 and only gives it a separate activity class.
 */
public class ToolsMainActivity extends g_2 {
}
