/*
 * Subclasses ScrollView without adding behaviour, passing its single Context straight to the
 * superclass.
 */
package com.zenrovan;

import android.content.Context;
import android.widget.ScrollView;

/**
 * The ScrollView type of a field in Articles.
 */
public class CustomScrollView extends ScrollView {

    public CustomScrollView(Context context) {
        super(context);
    }
}
