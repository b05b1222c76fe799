/*
 * Creates one shared instance on first use, and that instance inflates a fresh empty-data layout
 * on each call using the application context and no parent.
 */
package com.dy.yzjs.ui.custom;

import android.view.LayoutInflater;
import android.view.View;

import com.dy.yzjs.R;
import com.example.mybase.base.BaseApplication;

public class EmptyDataView {

  private static EmptyDataView emptyDataView;

  public static EmptyDataView getInstance() {

    if(emptyDataView ==null) {
      emptyDataView =new EmptyDataView();
      return emptyDataView;
    }

    return emptyDataView;
  }

  public View getBaseView(){

    // Each call returns a new view that is not attached to any parent.
    return  LayoutInflater.from(BaseApplication.getInstance()).inflate(R.layout.empty_nodata_layout, null,false);
  }

}
