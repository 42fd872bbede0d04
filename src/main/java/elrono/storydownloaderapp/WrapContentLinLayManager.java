/*
 * A LinearLayoutManager that only passes the context on, so it lays items out vertically like its
 * parent.
 */
package elrono.storydownloaderapp;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class WrapContentLinLayManager extends LinearLayoutManager {
    public WrapContentLinLayManager(Context context) {
        super(context);
    }
}
