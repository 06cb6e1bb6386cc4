/*
 * Subclasses get the home layout and a context as soon as super.onCreate returns, then pass a
 * category list to setupMenu, which fills the drawer's RecyclerView as a vertical list.
 */
package in.cydenix.ariseappstore.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import in.cydenix.ariseappstore.R;
import in.cydenix.ariseappstore.adapter.NavigationDrawerAdapter;

import java.util.ArrayList;

/**
 * Base of the home screen: sets the home layout, so subclasses read its views without calling
 * setContentView, and fills the category drawer.
 */
public class BaseActivity extends BaseToolbar {

    /**
     * Set in onCreate, so setupMenu works only after onCreate has run; it needs both this field
     * and the layout that holds rvDrawer.
     */
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        context = this;
    }

    /**
     * Shows the categories in the drawer. Entry 0 is taken by the drawer's header.
     */
    protected void setupMenu(ArrayList<String> categories) {
        RecyclerView drawerView = (RecyclerView) findViewById(R.id.rvDrawer);
        drawerView.setLayoutManager(new LinearLayoutManager(context));
        drawerView.setAdapter(new NavigationDrawerAdapter(context, categories));
    }
}
