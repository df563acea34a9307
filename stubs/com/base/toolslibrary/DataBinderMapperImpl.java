/* Stand-in for the data-binding mapper generated for com.base.toolslibrary (not built here); that module has no binding layouts. */
package com.base.toolslibrary;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
