/*
 * Opens the setting activity with an explicit intent built from the fragment's context;
 * requireContext throws, instead of launching, if the tap arrives after the fragment has detached.
 */
package home;

import android.content.Intent;
import android.view.View;

import com.example.junaid.mirrorapp.setting;
import com.mw.hd.mobile.mirror.pro.ui.home.HomeFragment;

/**
 * Side menu button: opens the settings screen.
 */
public final class SideMenuClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public SideMenuClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.startActivity(new Intent(fragment.requireContext(), setting.class));
    }
}
