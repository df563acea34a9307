/* Stand-in for the data-binding mapper generated for com.examples.coloringbookadminpanel (not built here); that module has no binding layouts. */
package com.examples.coloringbookadminpanel;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
