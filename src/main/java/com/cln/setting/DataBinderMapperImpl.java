package com.cln.setting;

import androidx.databinding.DataBinderMapper;

/**
 * The data-binding mapper of the settings module; it has no binding layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
}
