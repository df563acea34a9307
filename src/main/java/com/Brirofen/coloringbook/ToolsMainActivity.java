package com.Brirofen.coloringbook;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Adds nothing to AppCompatActivity and only gives it a separate activity class.
 */
public class ToolsMainActivity extends AppCompatActivity {
}
