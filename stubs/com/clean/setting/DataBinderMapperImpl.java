/* Stand-in for the data-binding mapper generated for com.clean.setting (not built here); that module has no binding layouts. */
package com.clean.setting;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
