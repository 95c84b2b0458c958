package com.mw.hd.mobile.mirror.pro.ui.home;

import ah.d0_2;
import ah.l_2;
import ah.m_2;

import ai.n_2;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaActionSound;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.k_2;
import androidx.activity.o_2;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.y0_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.r_2;
import androidx.fragment.app.t0_2;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.s0_2;
import androidx.preference.j_2;

import com.mw.hd.mobile.mirror.pro.models.Frame;
import com.telriro.ads.PhShimmerBannerAdView;
import com.telriro.permissions.PermissionRequester;

import databinding.FragmentHomeBinding;

import home.AllFramesClickListener;
import home.CaptureClickListener;
import home.FlashClickListener;
import home.FramesClickListener;
import home.PermissionAcceptClickListener;
import home.PermissionCancelClickListener;
import home.PermissionState;
import home.SideMenuClickListener;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlinx.coroutines.p0_2;

import ng.t_2;

import permissions.PermissionHolder;

import q.s_2;

import rf.b_2;

import state.ResultState;

import app.media.g_2;

import viewmodel.LoadFramesJob;
import viewmodel.MainViewModel;

/**
 * Home screen: live mirror preview, a frame overlay cycled through frames by frameIndex, zoom and
 * brightness seek bars, and capture, flash, frames and side-menu buttons.
 */
public final class HomeFragment extends Fragment {
    public static final int DEFAULT_VALUE;

    public FragmentHomeBinding binding;
    /**
     * Store, extras and factory all come from the activity, so this view model is shared with
     * anything else resolving MainViewModel from that activity and outlives this fragment's view.
     */
    public final s0_2 viewModel = t0_2.a(this, d0_2.a(MainViewModel.class),
            new ActivityViewModelStoreGetter(this),
            new ActivityCreationExtrasGetter(this),
            new ActivityViewModelFactoryGetter(this));

    /**
     * Capture outcome; ImageSaveCallback posts Success with the saved file path, and the observer
     * in onViewCreated resets it to Idle once handled.
     */
    public final a0_2<ResultState<String>> capturedImageResult = new a0_2<>();

    /**
     * When true, ImageSaveCallback skips rendering the overlay and stores a null frameBitmap.
     */
    public boolean skipSnapshot;

    /**
     * Replaced with a fresh copy whenever frameList emits; lookups into it match frames by id.
     */
    public ArrayList<Frame> frames = new ArrayList<>();
    /**
     * Index of the frame showCurrentFrame will display next, not of the one on screen; it starts
     * at 1.
     */
    public int frameIndex = 1;

    public androidx.camera.lifecycle.f_2 cameraProvider;

    public AlertDialog permissionDialog;
    /**
     * startCamera returns early while this is non-null, and both seek bars ignore changes while it
     * is null.
     */
    public g_2 cameraControl;
    public androidx.camera.core.f_2 camera;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        l_2.f(inflater, "inflater");
        View view = inflater.inflate(com.mw.hd.mobile.mirror.pro.R.layout.fragment_home, container, false);

        // Views are checked in order and i always holds the id under test, so the exception at the
        // end names the first view that was missing.
        int i = com.mw.hd.mobile.mirror.pro.R.id_2.banner_container;
        if (((PhShimmerBannerAdView) y0_2.e(com.mw.hd.mobile.mirror.pro.R.id_2.banner_container, view)) != null) {
            i = com.mw.hd.mobile.mirror.pro.R.id_2.constraintLayout;
            if (((ConstraintLayout) y0_2.e(com.mw.hd.mobile.mirror.pro.R.id_2.constraintLayout, view)) != null) {
                i = com.mw.hd.mobile.mirror.pro.R.id_2.home_btn_all_frames;
                FrameLayout homeBtnAllFrames = (FrameLayout) y0_2.e(com.mw.hd.mobile.mirror.pro.R.id_2.home_btn_all_frames, view);
                if (homeBtnAllFrames != null) {
                    i = com.mw.hd.mobile.mirror.pro.R.id_2.home_btn_capture_image;
                    ImageButton homeBtnCaptureImage = (ImageButton) y0_2.e(com.mw.hd.mobile.mirror.pro.R.id_2.home_btn_capture_image, view);
                    if (homeBtnCaptureImage != null) {
                        i = com.mw.hd.mobile.mirror.pro.R.id_2.home_btn_flash_light;
                        ImageButton homeBtnFlashLight = (ImageButton) y0_2.e(com.mw.hd.mobile.mirror.pro.R.id_2.home_btn_flash_light, view);
                        if (homeBtnFlashLight != null) {
                            i = com.mw.hd.mobile.mirror.pro.R.id_2.home_btn_frames;
                            ImageButton homeBtnFrames = (ImageButton) y0_2.e(com.mw.hd.mobile.mirror.pro.R.id_2.home_btn_frames, view);
                            if (homeBtnFrames != null) {
                                i = com.mw.hd.mobile.mirror.pro.R.id_2.home_btn_side_menu;
                                ImageView homeBtnSideMenu = (ImageView) y0_2.e(com.mw.hd.mobile.mirror.pro.R.id_2.home_btn_side_menu, view);
                                if (homeBtnSideMenu != null) {
                                    i = com.mw.hd.mobile.mirror.pro.R.id_2.home_seekBar_brightness;
                                    SeekBar homeSeekBarBrightness = (SeekBar) y0_2.e(com.mw.hd.mobile.mirror.pro.R.id_2.home_seekBar_brightness, view);
                                    if (homeSeekBarBrightness != null) {
                                        i = com.mw.hd.mobile.mirror.pro.R.id_2.home_seekBar_zoom;
                                        SeekBar homeSeekBarZoom = (SeekBar) y0_2.e(com.mw.hd.mobile.mirror.pro.R.id_2.home_seekBar_zoom, view);
                                        if (homeSeekBarZoom != null) {
                                            i = com.mw.hd.mobile.mirror.pro.R.id_2.home_swipe_view;
                                            ImageView homeSwipeView = (ImageView) y0_2.e(com.mw.hd.mobile.mirror.pro.R.id_2.home_swipe_view, view);
                                            if (homeSwipeView != null) {
                                                i = com.mw.hd.mobile.mirror.pro.R.id_2.preview_view;
                                                PreviewView previewView = (PreviewView) y0_2.e(com.mw.hd.mobile.mirror.pro.R.id_2.preview_view, view);
                                                if (previewView != null) {
                                                    // Reached only when every required view exists;
                                                    // later callbacks read the views through this field.
                                                    binding = new FragmentHomeBinding((ConstraintLayout) view, homeBtnAllFrames, homeBtnCaptureImage, homeBtnFlashLight, homeBtnFrames, homeBtnSideMenu, homeSeekBarBrightness, homeSeekBarZoom, homeSwipeView, previewView);

                                                    MainViewModel vm = getViewModel();

                                                    LinkedHashSet<Frame> frameSet = new LinkedHashSet<>();
                                                    // Starts the frame load job with an empty,
                                                    // insertion-ordered set.
                                                    cg.g_2.d(n_2.p(vm), p0_2.b, new LoadFramesJob(vm, frameSet, null), 2);

                                                    final class FrameListObserver extends m_2 implements zg.l_2 {
                                                        FrameListObserver() {
                                                            super(1);
                                                        }

                                                        @Override
                                                        public final Object invoke(Object obj) {
                                                            List list = (List) obj;
                                                            // A new ArrayList is made, so frames never shares
                                                            // the list object that was posted.
                                                            frames = new ArrayList(list);
                                                            return t_2.a;
                                                        }
                                                    }
                                                    FrameListObserver frameListObserver = new FrameListObserver();
                                                    getViewModel().frameList.e(s(), new LambdaObserver(frameListObserver));


                                                    MainViewModel thisViewModel = getViewModel();
                                                    final class PermissionRequestObserver extends m_2 implements zg.l_2 {
                                                        PermissionRequestObserver() {
                                                            super(1);
                                                        }

                                                        @Override
                                                        public final Object invoke(Object obj) {
                                                            l_2.f((t_2) obj, "it");
                                                            // Asks for camera permission each time
                                                            // requestCameraPermission emits.
                                                            PermissionRequester cameraRequester = PermissionHolder.cameraRequester;
                                                            cameraRequester.d();
                                                            return t_2.a;
                                                        }
                                                    }
                                                    PermissionRequestObserver requestPermissionObserver = new PermissionRequestObserver();
                                                    thisViewModel.requestCameraPermission.e(s(), new LambdaObserver(requestPermissionObserver));

                                                    MainViewModel permissionViewModel = getViewModel();
                                                    final class PermissionStateObserver extends m_2 implements zg.l_2 {
                                                        PermissionStateObserver() {
                                                            super(1);
                                                        }

                                                        @Override
                                                        public final Object invoke(Object obj) {
                                                            PermissionState permissionState = (PermissionState) obj;
                                                            l_2.f(permissionState, "it");
                                                            // Depends on constant order in PermissionState:
                                                            // ordinal 1 shows the explanation dialog, every
                                                            // other state starts the camera, so reordering the
                                                            // constants changes behaviour.
                                                            int ordinal = permissionState.ordinal();
                                                            if (ordinal == 1) {
                                                                // Permission denied: explain why the camera is needed
                                                                AlertDialog.Builder builder = new AlertDialog.Builder(R());
                                                                LayoutInflater layoutInflater = R().getLayoutInflater();
                                                                l_2.e(layoutInflater, "getLayoutInflater(...)");
                                                                View layout = layoutInflater.inflate(com.mw.hd.mobile.mirror.pro.R.layout.dialog_permission, (ViewGroup) null);
                                                                TextView permission_tv_title = layout.findViewById(com.mw.hd.mobile.mirror.pro.R.id_2.permission_tv_title);
                                                                TextView permission_tv_description = layout.findViewById(com.mw.hd.mobile.mirror.pro.R.id_2.permission_tv_description);
                                                                Button permissionCancelBtn = layout.findViewById(com.mw.hd.mobile.mirror.pro.R.id_2.permission_cancel_btn);
                                                                Button permissionAcceptBtn = layout.findViewById(com.mw.hd.mobile.mirror.pro.R.id_2.permission_accept_btn);

                                                                permission_tv_title.setText(q(com.mw.hd.mobile.mirror.pro.R.string.camera_title));
                                                                permission_tv_description.setText(q(com.mw.hd.mobile.mirror.pro.R.string.camera_description));
                                                                builder.setView(layout);
                                                                permissionDialog = builder.create();

                                                                if (permissionDialog != null) {
                                                                    // Not cancelable, so the dialog closes only through
                                                                    // one of its two buttons.
                                                                    permissionDialog.setCancelable(false);
                                                                }
                                                                permissionCancelBtn.setOnClickListener(
                                                                        new PermissionCancelClickListener(0, HomeFragment.this));
                                                                permissionAcceptBtn.setOnClickListener(
                                                                        new PermissionAcceptClickListener(HomeFragment.this));

                                                                if (permissionDialog != null) {
                                                                    permissionDialog.show();
                                                                }
                                                            } else {
                                                                startCamera();
                                                            }
                                                            return t_2.a;
                                                        }
                                                    }
                                                    PermissionStateObserver permissionRequestObserver = new PermissionStateObserver();
                                                    permissionViewModel.cameraPermissionState.e(s(), new LambdaObserver(permissionRequestObserver));

                                                    MainViewModel viewModel2 = getViewModel();
                                                    final class FrameSelectObserver extends m_2 implements zg.l_2 {
                                                        FrameSelectObserver() {
                                                            super(1);
                                                        }

                                                        @Override
                                                        public final Object invoke(Object obj) {
                                                            Frame selectedFrame = (Frame) obj;
                                                            l_2.f(selectedFrame, "selected");
                                                            // Matched by id rather than by object, so a Frame
                                                            // instance from elsewhere still finds its entry in
                                                            // frames.
                                                            Frame match = null;
                                                            for (Frame frame : frames) {
                                                                if (frame.id == selectedFrame.id) {
                                                                    match = frame;
                                                                    break;
                                                                }
                                                            }
                                                            if (match != null) {
                                                                int k = frames.indexOf(match);
                                                                if (k != -1) {
                                                                    frameIndex = k;
                                                                    // frameIndex now points at the match;
                                                                    // showCurrentFrame displays it and advances past it.
                                                                    showCurrentFrame();
                                                                }
                                                            }
                                                            return t_2.a;
                                                        }
                                                    }
                                                    FrameSelectObserver frameSelectObserver = new FrameSelectObserver();
                                                    viewModel2.frameSelected.e(s(), new LambdaObserver(frameSelectObserver));


                                                    FragmentHomeBinding binding2 = binding;
                                                    l_2.c(binding2);
                                                    ConstraintLayout root = binding2.rootView;
                                                    l_2.e(root, "getRoot(...)");
                                                    return root;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup returned null; i names that view.
        String resourceId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
    }

    @Override
    public final void E() {
        // Releases the camera provider and clears cameraControl so startCamera binds again next
        // time; binding is cleared, so any later callback reading it finds null.
        F = true;
        androidx.camera.lifecycle.f_2 cameraProvider2 = cameraProvider;
        if (cameraProvider2 != null) {
            cameraProvider2.c();
        }
        cameraControl  = null;
        binding = null;
    }

    @Override
    public final void I() {
        F = true;
        // Restores the overlay for the frame the view model remembers, matched by id, since
        // frameIndex alone is not kept in the view model.
        Frame lastSelectedFrame = getViewModel().selectedFrame;
        if (lastSelectedFrame != null) {
            Frame match = null;
            for (Frame frame : frames) {
                if (frame.id == lastSelectedFrame.id) {
                    match = frame;
                    break;
                }
            }
            if (match != null) {
                int k = frames.indexOf(match);
                if (k != -1){
                    frameIndex = k;
                    showCurrentFrame();
                }
            }
        }
    }

    @Override
    public final void K() {
        F = true;
        // Starts the camera only when camera permission is already held; startCamera itself
        // returns early if cameraControl is set.
        if (cd.a_2.l(T(), "android.permission.CAMERA")) {
            startCamera();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        l_2.f(view, "view");

        // One thread for capture work, handed to the capture button's listener below.
        final ExecutorService executor = Executors.newSingleThreadExecutor();
        Context thisContext = T();
        // The app_sound preference defaults to false and is read once here, so a change takes
        // effect the next time this view is created.
        boolean isSoundEnabled = thisContext.getSharedPreferences(j_2.a(thisContext), 0).getBoolean("app_sound", false);
        final MediaActionSound sound = new MediaActionSound();

        final class CapturedImageObserver extends m_2 implements zg.l_2 {
            CapturedImageObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                ResultState imagePath = (ResultState) obj;
                if (imagePath instanceof ResultState.Success) {
                    String pathString = (String) imagePath.data;
                    // Reset to Idle before navigating, so the stored value no longer reads as
                    // Success after it has been handled.
                    capturedImageResult.k(new ResultState.Idle<>());
                    androidx.navigation.i_2 destination = androidx.camera.core.impl.t_2.h(HomeFragment.this).f();
                    // Navigates only while home is the current destination, so a result arriving
                    // after leaving home does not navigate from another screen.
                    if (destination != null && destination.j == com.mw.hd.mobile.mirror.pro.R.id_2.homeFragment) {
                        androidx.navigation.c_2 navController = androidx.camera.core.impl.t_2.h(HomeFragment.this);
                        Bundle bundle = new Bundle();
                        bundle.putString("imagePath", pathString);
                        navController.j(com.mw.hd.mobile.mirror.pro.R.id_2.action_nav_home_to_viewImageFragment, bundle, null);
                    }
                }
                return t_2.a;
            }
        }
        CapturedImageObserver capturedImageResultObserver = new CapturedImageObserver();
        this.capturedImageResult.e(s(), new LambdaObserver(capturedImageResultObserver));

        OnBackPressedDispatcher onBackPressedDispatcher = R().getOnBackPressedDispatcher();
        l_2.e(onBackPressedDispatcher, "getOnBackPressedDispatcher(...)");

        androidx.fragment.app.s0_2 onBackPressedCallback = s();

        final class BackPressedCallback extends m_2 implements zg.l_2 {
            BackPressedCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                k_2 callback = (k_2) obj;
                l_2.f(callback, "$this$addCallback");

                androidx.navigation.i_2 destination = androidx.camera.core.impl.t_2.h(HomeFragment.this).f();
                // Back is handled only while home is the current destination.
                if (destination != null && destination.j == com.mw.hd.mobile.mirror.pro.R.id_2.homeFragment) {
                    r_2 activity = HomeFragment.this.R();
                    pf.g_2 helper = pf.g_2.a_2.a();
                    cg.n_2 rateController = helper.l;
                    b_2 config = rateController.a;
                    // Rating prompt decision: if the flag is off, never; otherwise ALL means
                    // always, NONE never, and VALIDATE_INTENT only when the stored rate_intent
                    // equals "positive".
                    boolean isIntentEnabled = config.h(b_2.C).booleanValue();
                    boolean shouldRate;
                    if (isIntentEnabled) {
                        cg.n_2.b_2 rateMode = config.g(b_2.w);
                        switch (rateMode) {
                            case VALIDATE_INTENT -> {
                                pf.f_2 intentPrefs = rateController.b;
                                shouldRate = l_2.a(rf.a_2.a_3.a(intentPrefs, "rate_intent", ""), "positive");
                            }
                            case ALL -> shouldRate = true;
                            case NONE -> shouldRate = false;
                            default -> throw new ng.f_2();
                        }
                    } else {
                        shouldRate = false;
                    }

                    // The activity finishes only on the path without the rating prompt, and only
                    // when helper.j.j returns true.
                    boolean finishEvent = false;
                    if (shouldRate) {
                        cg.n_2.c(activity, new pf.l_2(activity, helper));
                    } else {
                        finishEvent = helper.j.j(activity);
                    }

                    if (finishEvent) {
                        HomeFragment.this.R().finish();
                    }
                }
                return t_2.a;
            }
        }
        BackPressedCallback backPressedCallback = new BackPressedCallback();

        // Registered with the owner returned by s(), and enabled from the start.
        onBackPressedDispatcher.a(onBackPressedCallback, new o_2(backPressedCallback, true));


        FragmentHomeBinding binding2 = binding;
        l_2.c(binding2);

        final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
            @Override
            public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                g_2 activeCamera = HomeFragment.this.cameraControl;
                if (activeCamera != null) {
                    v.i_2 control = activeCamera.a();
                    if (control != null) {
                        // Progress is scaled by 1/100, so progress 50 passes 0.5f.
                        control.a(progress / 100.0f);
                    }
                }
            }

            @Override
            public final void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public final void onStopTrackingTouch(SeekBar seekBar) {
            }
        }
        SeekBarChangeListener zoomSeekBarListener = new SeekBarChangeListener();

        binding2.homeSeekBarZoom.setOnSeekBarChangeListener(zoomSeekBarListener);


        FragmentHomeBinding binding3 = binding;
        l_2.c(binding3);

        final class SeekbarBrightnessListener implements SeekBar.OnSeekBarChangeListener {
            @Override
            public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                g_2 activeCamera = cameraControl;
                if (activeCamera != null) {
                    v.i_2 control = activeCamera.a();
                    if (control != null) {
                        // Brightness passes the raw progress value, unlike zoom, which is scaled.
                        control.e(progress);
                    }
                }
            }

            @Override
            public final void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public final void onStopTrackingTouch(SeekBar seekBar) {
            }
        }
        SeekbarBrightnessListener brightnessSeekBarListener = new SeekbarBrightnessListener();

        binding3.homeSeekBarBrightness.setOnSeekBarChangeListener(brightnessSeekBarListener);


        FragmentHomeBinding binding4 = binding;
        l_2.c(binding4);

        SideMenuClickListener sideMenuOnClickListener = new SideMenuClickListener(this);

        ImageView sideMenuButton = binding4.homeBtnSideMenu;
        sideMenuButton.setOnClickListener(sideMenuOnClickListener);


        FragmentHomeBinding binding5 = binding;
        l_2.c(binding5);

        AllFramesClickListener allFramesOnClickListener = new AllFramesClickListener();

        FrameLayout frameLayout = binding5.homeBtnAllFrames;
        frameLayout.setOnClickListener(allFramesOnClickListener);


        FragmentHomeBinding binding6 = binding;
        l_2.c(binding6);

        FramesClickListener frames2OnClickListener = new FramesClickListener(this);

        ImageButton imageButton = binding6.homeBtnFrames;
        imageButton.setOnClickListener(frames2OnClickListener);


        FragmentHomeBinding binding7 = binding;
        l_2.c(binding7);

        // The listener gets the sound preference, the sound player and the executor built above.
        CaptureClickListener imageCaptureOnClickListener = new CaptureClickListener(
                this, isSoundEnabled, sound, executor);

        ImageButton imageButton2 = binding7.homeBtnCaptureImage;
        imageButton2.setOnClickListener(imageCaptureOnClickListener);


        FragmentHomeBinding binding8 = binding;
        l_2.c(binding8);

        FlashClickListener flashlightOnClickListener = new FlashClickListener(this, 0);

        ImageButton imageButton3 = binding8.homeBtnFlashLight;
        imageButton3.setOnClickListener(flashlightOnClickListener);
    }

    /**
     * Resolved through the viewModel delegate built from the activity getters.
     */
    public final MainViewModel getViewModel() {
        return (MainViewModel) viewModel.getValue();
    }

    public final void startCamera() {
        // Binding happens at most once while cameraControl is set.
        if (cameraControl != null) return;
        FragmentHomeBinding binding2 = binding;
        l_2.c(binding2);
        PreviewView view = binding2.previewView;
        l_2.e(view, "previewView");
        z.d_2 future = androidx.camera.lifecycle.f_2.b(T());
        try {
            // The listener runs on the main executor for T(); exceptions thrown while registering
            // go to yi.a_2.c instead of propagating.
            future.a(new s_2(this, future, view, 1), x0.a_2.b(T()));
        } catch (Exception e) {
            yi.a_2.c(e);
        }
    }

    // Shows the frame at frameIndex and advances; past the last frame the overlay is cleared
    public final void showCurrentFrame() {
        // Past the last frame the overlay and the selection are cleared and the index wraps to 0;
        // with 3 frames, indexes 0, 1 and 2 show frames and 3 clears.
        if (frameIndex == frames.size()) {
            FragmentHomeBinding binding2 = binding;
            l_2.c(binding2);
            binding2.homeSwipeView.setImageResource(0);
            frameIndex = 0;
            getViewModel().selectedFrame = null;

        } else {
            // Selection is stored before loading, so I() can restore this frame later.
            getViewModel().selectedFrame = frames.get(frameIndex);

            FragmentHomeBinding binding3 = binding;
            l_2.c(binding3);
            com.bumptech.glide.n_2 requestManager = com.bumptech.glide.b_2.e(
                    binding3.homeSwipeView);
            String imagePath = frames.get(frameIndex).imagePath;
            com.bumptech.glide.m_2 request = new com.bumptech.glide.m_2<>(requestManager.c, requestManager, Drawable.class, requestManager.d).z(imagePath);
            FragmentHomeBinding binding4 = binding;
            l_2.c(binding4);
            request.x(binding4.homeSwipeView);

            // Advanced after loading, so the next call shows the following frame.
            frameIndex++;
        }
    }
}
