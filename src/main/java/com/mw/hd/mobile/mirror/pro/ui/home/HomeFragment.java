/*
 * Runs the mirror camera screen: onCreateView inflates and checks the layout, then subscribes to
 * the activity-scoped MainViewModel for the frame list, permission events and frame selection, and
 * onViewCreated wires the buttons, seek bars, capture result and back handling. The camera is
 * bound through startCamera, reached from onStart when permission is already held or from the
 * permission-state observer; a non-null camera makes startCamera return early, and the seek bars
 * do nothing while it is null. Frames cycle through showCurrentFrame, which loads
 * frames[frameIndex] into homeSwipeView with Glide, advances the index and records the choice in
 * the view model so onResume can redisplay it. Captures run on a per-view single-thread executor,
 * and their saved result returns through capturedImageResult and leads to the image viewer.
 */
package com.mw.hd.mobile.mirror.pro.ui.home;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelKt;

import android.app.AlertDialog;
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
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.MutableLiveData;
import kotlin.Lazy;
import androidx.preference.PreferenceManager;

import com.mw.hd.mobile.mirror.pro.models.Frame;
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

import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;

import permissions.PermissionHolder;

import state.ResultState;

import androidx.camera.core.Camera;

import viewmodel.LoadFramesJob;
import viewmodel.MainViewModel;

public final class HomeFragment extends Fragment {
    public static final int DEFAULT_VALUE;

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists; each use goes through Intrinsics.checkNotNull, which throws NullPointerException
     * outside that window.
     */
    public FragmentHomeBinding binding;
    /**
     * Resolved on the first getViewModel call; the three getters take the store, creation extras
     * and factory from the host activity, so this MainViewModel is shared with the activity's
     * other fragments and outlives this fragment's view.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class),
            new ActivityViewModelStoreGetter(this),
            new ActivityCreationExtrasGetter(this),
            new ActivityViewModelFactoryGetter(this));

    /**
     * Owned by the fragment, not the view model: ImageSaveCallback posts a Success holding the
     * saved file's path, and the observer registered in onViewCreated navigates on it and then
     * resets the value to Idle.
     */
    public final MutableLiveData<ResultState<String>> capturedImageResult = new MutableLiveData<>();

    /**
     * Read by ImageSaveCallback: when true, no overlay bitmap is drawn and the view model's
     * frameBitmap is set to null.
     */
    public boolean skipSnapshot;

    /**
     * Copy of the latest frameList emission; each emission replaces the list instead of changing
     * it in place.
     */
    public ArrayList<Frame> frames = new ArrayList<>();
    /**
     * Position of the next frame showCurrentFrame displays; frames.size() means the overlay is
     * cleared on the next call and the index wraps to 0.
     */
    public int frameIndex = 1;

    /**
     * Read in this class only by onDestroyView, where a null value skips unbindAll.
     */
    public androidx.camera.lifecycle.ProcessCameraProvider cameraProvider;

    /**
     * Holds the most recently built permission dialog; every permission state with ordinal 1
     * builds and shows a new one.
     */
    public AlertDialog permissionDialog;
    /**
     * Non-null makes startCamera return early, and the zoom and brightness listeners drop input
     * while it is null.
     */
    public Camera camera;

    /**
     * The capture thread and shutter sound of the current view, released in onDestroyView.
     */
    public ExecutorService captureExecutor;
    public MediaActionSound shutterSound;
    public androidx.camera.core.ImageCapture imageCapture;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Inflates fragment_home without attaching it, then checks each required child in turn; i is
     * set to the id about to be looked up, so the first missing one names itself in the thrown
     * error. Only after every lookup succeeds does it build the binding, start frame loading and
     * register the view-model observers, all tied to getViewLifecycleOwner so they are removed
     * when the view is destroyed and registered afresh when it is recreated.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(com.mw.hd.mobile.mirror.pro.R.layout.fragment_home, container, false);

        int i = com.mw.hd.mobile.mirror.pro.R.id.banner_container;
        // banner_container and constraintLayout are only checked for presence; neither is passed
        // to the binding.
        if (ViewBindings.findChildViewById(view, com.mw.hd.mobile.mirror.pro.R.id.banner_container) != null) {
            i = com.mw.hd.mobile.mirror.pro.R.id.constraintLayout;
            if (ViewBindings.findChildViewById(view, com.mw.hd.mobile.mirror.pro.R.id.constraintLayout) != null) {
                i = com.mw.hd.mobile.mirror.pro.R.id.home_btn_all_frames;
                FrameLayout homeBtnAllFrames = ViewBindings.findChildViewById(view, com.mw.hd.mobile.mirror.pro.R.id.home_btn_all_frames);
                if (homeBtnAllFrames != null) {
                    i = com.mw.hd.mobile.mirror.pro.R.id.home_btn_capture_image;
                    ImageButton homeBtnCaptureImage = ViewBindings.findChildViewById(view, com.mw.hd.mobile.mirror.pro.R.id.home_btn_capture_image);
                    if (homeBtnCaptureImage != null) {
                        i = com.mw.hd.mobile.mirror.pro.R.id.home_btn_flash_light;
                        ImageButton homeBtnFlashLight = ViewBindings.findChildViewById(view, com.mw.hd.mobile.mirror.pro.R.id.home_btn_flash_light);
                        if (homeBtnFlashLight != null) {
                            i = com.mw.hd.mobile.mirror.pro.R.id.home_btn_frames;
                            ImageButton homeBtnFrames = ViewBindings.findChildViewById(view, com.mw.hd.mobile.mirror.pro.R.id.home_btn_frames);
                            if (homeBtnFrames != null) {
                                i = com.mw.hd.mobile.mirror.pro.R.id.home_btn_side_menu;
                                ImageView homeBtnSideMenu = ViewBindings.findChildViewById(view, com.mw.hd.mobile.mirror.pro.R.id.home_btn_side_menu);
                                if (homeBtnSideMenu != null) {
                                    i = com.mw.hd.mobile.mirror.pro.R.id.home_seekBar_brightness;
                                    SeekBar homeSeekBarBrightness = ViewBindings.findChildViewById(view, com.mw.hd.mobile.mirror.pro.R.id.home_seekBar_brightness);
                                    if (homeSeekBarBrightness != null) {
                                        i = com.mw.hd.mobile.mirror.pro.R.id.home_seekBar_zoom;
                                        SeekBar homeSeekBarZoom = ViewBindings.findChildViewById(view, com.mw.hd.mobile.mirror.pro.R.id.home_seekBar_zoom);
                                        if (homeSeekBarZoom != null) {
                                            i = com.mw.hd.mobile.mirror.pro.R.id.home_swipe_view;
                                            ImageView homeSwipeView = ViewBindings.findChildViewById(view, com.mw.hd.mobile.mirror.pro.R.id.home_swipe_view);
                                            if (homeSwipeView != null) {
                                                i = com.mw.hd.mobile.mirror.pro.R.id.preview_view;
                                                PreviewView previewView = ViewBindings.findChildViewById(view, com.mw.hd.mobile.mirror.pro.R.id.preview_view);
                                                if (previewView != null) {
                                                    // The inflated root is cast to ConstraintLayout, so
                                                    // the layout's root must be that type or a
                                                    // ClassCastException follows.
                                                    binding = new FragmentHomeBinding((ConstraintLayout) view, homeBtnAllFrames, homeBtnCaptureImage, homeBtnFlashLight, homeBtnFrames, homeBtnSideMenu, homeSeekBarBrightness, homeSeekBarZoom, homeSwipeView, previewView);

                                                    MainViewModel vm = getViewModel();

                                                    LinkedHashSet<Frame> frameSet = new LinkedHashSet<>();
                                                    // Each view creation launches another LoadFramesJob
                                                    // on the IO dispatcher with a new empty set; it runs
                                                    // in the view model's scope, so it is cancelled when
                                                    // the view model is cleared, not when this view is
                                                    // destroyed.
                                                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(vm), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadFramesJob(vm, frameSet, null));

                                                    final class FrameListObserver extends Lambda implements kotlin.jvm.functions.Function1 {
                                                        FrameListObserver() {
                                                            super(1);
                                                        }

                                                        @Override
                                                        public final Object invoke(Object obj) {
                                                            List list = (List) obj;
                                                            // Copying the emitted list keeps frames independent
                                                            // of later changes to the view model's list;
                                                            // frameIndex is not touched here.
                                                            frames = new ArrayList(list);
                                                            return Unit.INSTANCE;
                                                        }
                                                    }
                                                    FrameListObserver frameListObserver = new FrameListObserver();
                                                    // LambdaObserver adapts each Function1 observer to a
                                                    // LiveData Observer.
                                                    getViewModel().frameList.observe(getViewLifecycleOwner(), new LambdaObserver(frameListObserver));


                                                    final class PermissionRequestObserver extends Lambda implements kotlin.jvm.functions.Function1 {
                                                        PermissionRequestObserver() {
                                                            super(1);
                                                        }

                                                        @Override
                                                        public final Object invoke(Object obj) {
                                                            Intrinsics.checkNotNullParameter((Unit) obj, "it");
                                                            PermissionRequester cameraRequester = PermissionHolder.cameraRequester;
                                                            // Each emission on requestCameraPermission triggers
                                                            // a new request through the shared camera requester
                                                            // held in PermissionHolder.
                                                            cameraRequester.request();
                                                            return Unit.INSTANCE;
                                                        }
                                                    }
                                                    PermissionRequestObserver requestPermissionObserver = new PermissionRequestObserver();
                                                    getViewModel().requestCameraPermission.observe(getViewLifecycleOwner(), new LambdaObserver(requestPermissionObserver));

                                                    final class PermissionStateObserver extends Lambda implements kotlin.jvm.functions.Function1 {
                                                        PermissionStateObserver() {
                                                            super(1);
                                                        }

                                                        @Override
                                                        public final Object invoke(Object obj) {
                                                            PermissionState permissionState = (PermissionState) obj;
                                                            Intrinsics.checkNotNullParameter(permissionState, "it");
                                                            // Any ordinal other than 1 goes straight to
                                                            // startCamera, which does nothing when camera is
                                                            // already set.
                                                            int ordinal = permissionState.ordinal();
                                                            if (ordinal == 1) {
                                                                // Permission denied: explain why the camera is needed
                                                                AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
                                                                LayoutInflater layoutInflater = requireActivity().getLayoutInflater();
                                                                Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
                                                                // Inflated with a null parent, so layout parameters
                                                                // from the dialog layout's root are not applied.
                                                                View layout = layoutInflater.inflate(com.mw.hd.mobile.mirror.pro.R.layout.dialog_permission, (ViewGroup) null);
                                                                TextView permission_tv_title = layout.findViewById(com.mw.hd.mobile.mirror.pro.R.id.permission_tv_title);
                                                                TextView permission_tv_description = layout.findViewById(com.mw.hd.mobile.mirror.pro.R.id.permission_tv_description);
                                                                Button permissionCancelBtn = layout.findViewById(com.mw.hd.mobile.mirror.pro.R.id.permission_cancel_btn);
                                                                Button permissionAcceptBtn = layout.findViewById(com.mw.hd.mobile.mirror.pro.R.id.permission_accept_btn);

                                                                permission_tv_title.setText(getString(com.mw.hd.mobile.mirror.pro.R.string.camera_title));
                                                                permission_tv_description.setText(getString(com.mw.hd.mobile.mirror.pro.R.string.camera_description));
                                                                builder.setView(layout);
                                                                permissionDialog = builder.create();

                                                                if (permissionDialog != null) {
                                                                    // Not cancelable, so back presses and touches
                                                                    // outside the dialog do not dismiss it; it stays
                                                                    // until dismissed in code.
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
                                                            return Unit.INSTANCE;
                                                        }
                                                    }
                                                    PermissionStateObserver permissionRequestObserver = new PermissionStateObserver();
                                                    getViewModel().cameraPermissionState.observe(getViewLifecycleOwner(), new LambdaObserver(permissionRequestObserver));

                                                    final class FrameSelectObserver extends Lambda implements kotlin.jvm.functions.Function1 {
                                                        FrameSelectObserver() {
                                                            super(1);
                                                        }

                                                        @Override
                                                        public final Object invoke(Object obj) {
                                                            Frame selectedFrame = (Frame) obj;
                                                            Intrinsics.checkNotNullParameter(selectedFrame, "selected");
                                                            Frame match = null;
                                                            // Matched by id, so a selected Frame that is a
                                                            // different object with the same id still finds its
                                                            // entry; the first frame with that id wins.
                                                            for (Frame frame : frames) {
                                                                if (frame.id == selectedFrame.id) {
                                                                    match = frame;
                                                                    break;
                                                                }
                                                            }
                                                            // With no match, for instance before any frame list
                                                            // has arrived, the selection is ignored. Otherwise
                                                            // showCurrentFrame displays that frame and moves
                                                            // frameIndex one past it: selecting the frame at
                                                            // index 2 of 4 shows it and leaves frameIndex at 3.
                                                            if (match != null) {
                                                                int index = frames.indexOf(match);
                                                                if (index != -1) {
                                                                    frameIndex = index;
                                                                    showCurrentFrame();
                                                                }
                                                            }
                                                            return Unit.INSTANCE;
                                                        }
                                                    }
                                                    FrameSelectObserver frameSelectObserver = new FrameSelectObserver();
                                                    getViewModel().frameSelected.observe(getViewLifecycleOwner(), new LambdaObserver(frameSelectObserver));


                                                    Intrinsics.checkNotNull(binding);
                                                    ConstraintLayout root = binding.rootView;
                                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                    // The binding's root is the inflated view itself,
                                                    // returned as this fragment's view.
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
        // Reached only when a lookup failed; getResourceName turns i into the full resource name
        // used in the message.
        String resourceId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
    }

    @Override
    public final void onDestroyView() {
        // Releases the camera provider and clears camera so startCamera binds again next
        // time; binding is cleared, so any later callback reading it finds null. The capture thread
        // ends once its queued work is done, and the shutter sound is released.
        super.onDestroyView();
        captureExecutor.shutdown();
        shutterSound.release();
        if (cameraProvider != null) {
            cameraProvider.unbindAll();
        }
        camera = null;
        binding = null;
    }

    /**
     * Runs on every resume and redisplays the stored selection: selectedFrame lives in the
     * activity-scoped view model, so it survives view recreation, and frames already holds the
     * latest list if the view model has one, because LiveData hands its current value to observers
     * when the view lifecycle starts, before onResume. As in the selection observer,
     * showCurrentFrame leaves frameIndex one past the restored frame, and a selection whose id is
     * not in frames is left alone.
     */
    @Override
    public final void onResume() {
        super.onResume();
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
                int index = frames.indexOf(match);
                if (index != -1){
                    frameIndex = index;
                    showCurrentFrame();
                }
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Starts the camera only when camera permission is already held; startCamera itself
        // returns early if camera is set.
        if (androidx.core.content.ContextCompat.checkSelfPermission(requireContext(), "android.permission.CAMERA") == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            startCamera();
        }
    }

    /**
     * Runs after onCreateView, so binding is set; it creates the per-view capture executor and
     * shutter sound that onDestroyView releases, then wires the capture result, back handling,
     * both seek bars and the five buttons.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // A single thread, so work submitted to it runs one task at a time, in submission order.
        final ExecutorService executor = Executors.newSingleThreadExecutor();
        captureExecutor = executor;
        // The switch_preference_sound preference defaults to false and is read once here, so a
        // change takes effect the next time this view is created.
        boolean isSoundEnabled = PreferenceManager.getDefaultSharedPreferences(requireContext()).getBoolean("switch_preference_sound", false);
        final MediaActionSound sound = new MediaActionSound();
        shutterSound = sound;

        final class CapturedImageObserver extends Lambda implements kotlin.jvm.functions.Function1 {
            CapturedImageObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                ResultState result = (ResultState) obj;
                // Only Success is acted on; every other state, including the Idle set here, is
                // ignored.
                if (result instanceof ResultState.Success) {
                    String pathString = (String) result.data;
                    // Reset before navigating: LiveData hands its current value to any newly
                    // active observer, so a Success left in place would navigate again when this
                    // view is recreated.
                    capturedImageResult.setValue(new ResultState.Idle<>());
                    androidx.navigation.NavDestination destination = androidx.navigation.fragment.NavHostFragment.findNavController(HomeFragment.this).getCurrentDestination();
                    // Navigating only from homeFragment stops a second Success, arriving once the
                    // viewer is already shown, from firing an action that belongs to home;
                    // NavController.navigate throws when the current destination lacks the action.
                    if (destination != null && destination.getId() == com.mw.hd.mobile.mirror.pro.R.id.homeFragment) {
                        androidx.navigation.NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(HomeFragment.this);
                        Bundle bundle = new Bundle();
                        bundle.putString("imagePath", pathString);
                        navController.navigate(com.mw.hd.mobile.mirror.pro.R.id.action_nav_home_to_viewImageFragment, bundle, null);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        CapturedImageObserver capturedImageResultObserver = new CapturedImageObserver();
        this.capturedImageResult.observe(getViewLifecycleOwner(), new LambdaObserver(capturedImageResultObserver));

        OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
        Intrinsics.checkNotNullExpressionValue(onBackPressedDispatcher, "getOnBackPressedDispatcher(...)");

        androidx.lifecycle.LifecycleOwner lifecycleOwner = getViewLifecycleOwner();

        final class BackPressedCallback extends Lambda implements kotlin.jvm.functions.Function1 {
            BackPressedCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                OnBackPressedCallback callback = (OnBackPressedCallback) obj;
                Intrinsics.checkNotNullParameter(callback, "$this$addCallback");

                androidx.navigation.NavDestination destination = androidx.navigation.fragment.NavHostFragment.findNavController(HomeFragment.this).getCurrentDestination();
                // Rating and exit handling happen only while homeFragment is the current
                // destination.
                if (destination != null && destination.getId() == com.mw.hd.mobile.mirror.pro.R.id.homeFragment) {
                    FragmentActivity activity = HomeFragment.this.requireActivity();
                    app.premium.PremiumHelper helper = app.premium.PremiumHelper.Companion.getInstance();
                    app.premium.RateHelper rateController = helper.rating;
                    app.premium.Configuration config = rateController.configuration;
                    // shouldRate works out as follows: with RATE_ON_EXIT off it is false;
                    // otherwise RATE_MODE decides, where VALIDATE_INTENT requires the stored
                    // rate_intent string to equal positive (an absent value reads as the empty
                    // string, giving false), ALL always prompts and NONE never does.
                    boolean isIntentEnabled = config.get(app.premium.Configuration.RATE_ON_EXIT).booleanValue();
                    boolean shouldRate;
                    if (isIntentEnabled) {
                        app.premium.RateHelper.RateMode rateMode = config.get(app.premium.Configuration.RATE_MODE);
                        switch (rateMode) {
                            case VALIDATE_INTENT -> {
                                shouldRate = Intrinsics.areEqual(rateController.preferences.getString("rate_intent", ""), "positive");
                            }
                            case ALL -> shouldRate = true;
                            case NONE -> shouldRate = false;
                            default -> throw new kotlin.NoWhenBranchMatchedException();
                        }
                    } else {
                        shouldRate = false;
                    }

                    // The activity finishes only on the path without the rating prompt, and only
                    // when the interstitial controller's onBackPressed returns true.
                    boolean finishEvent = false;
                    if (shouldRate) {
                        // The rating dialog is shown over the activity, and what follows it is
                        // left to RateExitCallback, which receives the activity and helper.
                        app.premium.RateHelper.showRateDialog(activity, new app.premium.RateExitCallback(activity, helper));
                    } else {
                        finishEvent = helper.interstitialController.onBackPressed(activity);
                    }

                    if (finishEvent) {
                        HomeFragment.this.requireActivity().finish();
                    }
                }
                return Unit.INSTANCE;
            }
        }
        BackPressedCallback backPressedCallback = new BackPressedCallback();

        // Registered with the view's lifecycle owner, and enabled from the start.
        OnBackPressedDispatcherKt.addCallback(onBackPressedDispatcher, lifecycleOwner, true, backPressedCallback);


        // Throws NullPointerException if onCreateView did not set binding; all the wiring below
        // reads it.
        Intrinsics.checkNotNull(binding);

        final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
            @Override
            public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Looked up on every change, so moves made before the camera is bound or after the
                // view is destroyed are dropped.
                Camera activeCamera = HomeFragment.this.camera;
                if (activeCamera != null) {
                    androidx.camera.core.CameraControl control = activeCamera.getCameraControl();
                    if (control != null) {
                        // Progress is divided by 100 onto CameraX's 0 to 1 linear zoom scale, so a
                        // progress of 50 gives 0.5; the scale reaches 1 only if the seek bar's
                        // maximum is 100.
                        control.setLinearZoom(progress / 100.0f);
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

        binding.homeSeekBarZoom.setOnSeekBarChangeListener(zoomSeekBarListener);


        final class SeekbarBrightnessListener implements SeekBar.OnSeekBarChangeListener {
            @Override
            public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Camera activeCamera = camera;
                if (activeCamera != null) {
                    androidx.camera.core.CameraControl control = activeCamera.getCameraControl();
                    if (control != null) {
                        // Progress is passed unchanged as the exposure compensation index, so the
                        // seek bar's range has to lie within the camera's supported index range;
                        // with no camera, the change is dropped.
                        control.setExposureCompensationIndex(progress);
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

        binding.homeSeekBarBrightness.setOnSeekBarChangeListener(brightnessSeekBarListener);


        SideMenuClickListener sideMenuOnClickListener = new SideMenuClickListener(this);

        binding.homeBtnSideMenu.setOnClickListener(sideMenuOnClickListener);


        AllFramesClickListener allFramesOnClickListener = new AllFramesClickListener();

        binding.homeBtnAllFrames.setOnClickListener(allFramesOnClickListener);


        FramesClickListener framesOnClickListener = new FramesClickListener(this);

        binding.homeBtnFrames.setOnClickListener(framesOnClickListener);


        // The capture listener gets the sound flag, the shutter sound and the single-thread
        // executor created above, so each capture uses this view's resources.
        CaptureClickListener imageCaptureOnClickListener = new CaptureClickListener(
                this, isSoundEnabled, sound, executor);

        binding.homeBtnCaptureImage.setOnClickListener(imageCaptureOnClickListener);


        FlashClickListener flashlightOnClickListener = new FlashClickListener(this, 0);

        binding.homeBtnFlashLight.setOnClickListener(flashlightOnClickListener);
    }

    /**
     * The first call creates or fetches the view model from the activity's store, and later calls
     * return the same instance; it throws IllegalStateException if the fragment is detached,
     * because each getter calls requireActivity.
     */
    public final MainViewModel getViewModel() {
        return (MainViewModel) viewModel.getValue();
    }

    /**
     * Reached from onStart when permission is held and from the permission-state observer; it
     * needs binding, because the preview view is handed to the bind step.
     */
    public final void startCamera() {
        // Binding happens at most once while camera is set.
        if (camera != null) return;
        Intrinsics.checkNotNull(binding);
        PreviewView view = binding.previewView;
        Intrinsics.checkNotNullExpressionValue(view, "previewView");
        // getInstance returns a future for the process-wide camera provider; BindCameraRunnable
        // receives it together with this fragment and the preview view, and runs once the future
        // completes.
        com.google.common.util.concurrent.ListenableFuture future = androidx.camera.lifecycle.ProcessCameraProvider.getInstance(requireContext());
        try {
            // The listener runs on the context's main executor; exceptions thrown while
            // registering are logged instead of propagating.
            future.addListener(new BindCameraRunnable(this, future, view, 1), androidx.core.content.ContextCompat.getMainExecutor(requireContext()));
        } catch (Exception e) {
            android.util.Log.e("Mirror", String.valueOf(e.getMessage()), e);
        }
    }

    // Shows the frame at frameIndex and advances; past the last frame the overlay is cleared
    public final void showCurrentFrame() {
        // Worked cycle with 3 frames: index 0 shows frame 0 and moves to 1, then 1 to 2, then 2 to
        // 3; at 3 the overlay is cleared, the index wraps to 0 and the view model's selection is
        // dropped, so the next call starts again at frame 0.
        if (frameIndex == frames.size()) {
            Intrinsics.checkNotNull(binding);
            // Resource id 0 removes the ImageView's drawable.
            binding.homeSwipeView.setImageResource(0);
            frameIndex = 0;
            getViewModel().selectedFrame = null;

        } else {
            // Selection is stored before loading, so onResume() can restore this frame later.
            getViewModel().selectedFrame = frames.get(frameIndex);

            Intrinsics.checkNotNull(binding);
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(
                    binding.homeSwipeView);
            String imagePath = frames.get(frameIndex).framePath;
            com.bumptech.glide.RequestBuilder request = requestManager.load(imagePath);
            // Glide.with(view) ties the load to the view's lifecycle, and into cancels any earlier
            // load still pending on homeSwipeView, so only the latest requested frame appears.
            request.into(binding.homeSwipeView);

            frameIndex++;
        }
    }
}
