/*
 * Shows the frames of the activity's MainViewModel in a three-column grid through FrameAdapter,
 * which gets this fragment as listener and the currently selected frame. Each emission of
 * frameList is turned into FrameItem rows and handed to the adapter's differ. A tap looks the
 * frame up again by id in frameList, sets it as frameSelected and pops back to the previous
 * screen.
 */
package com.mw.hd.mobile.mirror.pro.ui.frames;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.FrameAdapter;

import com.mw.hd.mobile.mirror.pro.R;
import com.mw.hd.mobile.mirror.pro.models.Frame;

import items.FrameItem;

import java.util.ArrayList;
import java.util.List;

import listeners.FrameListener;

import viewmodel.MainViewModel;

/**
 * Lists all frames, the one on the home screen marked; picking one posts it as frameSelected and
 * goes back home.
 */
public final class FramesFragment extends Fragment implements FrameListener {
    private MainViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_frames, container, false);
        // The view model is scoped to the activity, so the list and selection are shared with the
        // other fragments of that activity.
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        FrameAdapter adapter = new FrameAdapter(this, viewModel.selectedFrame);
        RecyclerView recycler = view.findViewById(R.id.frames_recycler);
        recycler.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        recycler.setAdapter(adapter);
        viewModel.frameList.observe(getViewLifecycleOwner(), frames -> {
            List<FrameItem> items = new ArrayList<>();
            for (Frame frame : frames) {
                // Every row is built with 1 as its third value, whatever the frame's status.
                items.add(new FrameItem(frame.id, frame.framePath, 1));
            }
            // Each emission replaces the whole list the grid shows.
            adapter.differ.submitList(items);
        });
        return view;
    }

    @Override
    public void onFrameSelected(FrameItem item) {
        for (Frame frame : viewModel.frameList.getValue()) {
            // Frames are matched by id. If none matches, frameSelected stays as it was, but the
            // screen still closes.
            if (frame.id == item.id) {
                viewModel.frameSelected.setValue(frame);
                break;
            }
        }
        NavHostFragment.findNavController(this).popBackStack();
    }
}
