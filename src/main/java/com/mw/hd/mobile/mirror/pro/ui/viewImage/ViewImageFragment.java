/*
 * Shows an image whose file path arrives in the fragment arguments. The raw bitmap is decoded at
 * once, then refined by a background coroutine whose ImageResult reaches the screen through
 * imageLiveData and ImageObserverCallback. Buttons go back, retake, share or save. Saving writes
 * currentBitmap as a JPEG into DCIM, through MediaStore on Android Q and later or a plain file
 * earlier. It then navigates to the share screen and launches an interstitial coroutine on the
 * activity. The binding exists only between onCreateView and onDestroyView, and onViewCreated
 * depends on it being set.
 */
package com.mw.hd.mobile.mirror.pro.ui.viewImage;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;
import androidx.viewbinding.ViewBindings;

import app.validation.PermissionResultCallback;

import com.mw.hd.mobile.mirror.pro.R;
import com.telriro.ads.PhShimmerBannerAdView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;

import databinding.ViewImageBinding;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import ads.AdsController;
import ads.ShowInterstitialCoroutine;

import handlers.BackClickListener;
import handlers.LoadImageCoroutine;
import handlers.PermissionAcceptListener;
import handlers.RetakeClickListener;
import handlers.ShareClickListener;

import common.DismissClickListener;
import common.SaveClickListener;

import result.ImageResult;

import viewmodel.ImageViewModel;

public final class ViewImageFragment extends Fragment {

    /**
     * Non-null only from onCreateView until onDestroyView. Every user checks it with checkNotNull.
     */
    public ViewImageBinding binding;
    public static final int DEFAULT_INDEX = 0;

    /**
     * All three providers read from requireActivity, so the ImageViewModel lives in the activity's
     * store. Any fragment asking that store gets the same instance. It is created on first
     * getValue, which happens in saveImage.
     */
    public final Lazy<ImageViewModel> viewModel = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(ImageViewModel.class),
            new ViewModelStoreProvider(this),
            new CreationExtrasProvider(this),
            new ViewModelFactoryProvider(this)
    );

    /**
     * Observed in onCreateView. Each posted ImageResult is handled by ImageObserverCallback.
     */
    public final MutableLiveData<ImageResult<Bitmap>> imageLiveData = new MutableLiveData<>();
    /**
     * First set to the bitmap decoded from the file, then replaced by each successful result. Null
     * means saveImage has nothing to write.
     */
    public Bitmap currentBitmap;

    public final ActivityResultLauncher<String> permissionLauncher;

    public ViewImageFragment() {
        ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();
        PermissionResultCallback callback = new PermissionResultCallback(this);

        // Registering here is required because registerForActivityResult must be called before the
        // fragment reaches the CREATED state.
        this.permissionLauncher = registerForActivityResult(contract, callback);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            Intrinsics.checkNotNullParameter(inflater, "inflater");

            // The sentinel is kept when arguments or the "imagePath" entry are absent. In that
            // case no file is read and only the views and observer are set up.
            String imagePath = "none";
            Bundle bundle = getArguments();
            if (bundle != null) {
                String path = bundle.getString("imagePath");
                if (path != null) {
                    imagePath = path;
                }
            }

            Context context = requireContext();
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            // Defaults to false when the preference was never written. The value is passed to the
            // loading coroutine.
            boolean appFlipImage = sharedPreferences.getBoolean("switch_preference_flip", false);

            // The fragment manager attaches the returned view itself, so the inflater must not
            // attach it.
            View rootView = inflater.inflate(R.layout.fragment_view_image, container, false);
            // Tracks the id being looked up so the error names the view that is missing
            int missingViewId = R.id.banner_container;
            // Every id is assigned to missingViewId before its lookup, so a failure reports the
            // first view not found. The banner, content layout and toolbar must exist, yet they
            // are not kept in the binding.
            PhShimmerBannerAdView bannerAdView = ViewBindings.findChildViewById(rootView, missingViewId);

            if (bannerAdView != null) {
                missingViewId = R.id.constraintLayout2;
                ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, missingViewId);

                if (contentLayout != null) {
                    missingViewId = R.id.progressBar;
                    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, missingViewId);

                    if (progressBar != null) {
                        missingViewId = R.id.toolbar2;
                        Toolbar toolbar = ViewBindings.findChildViewById(rootView, missingViewId);

                        if (toolbar != null) {
                            missingViewId = R.id.view_image_btn_back;
                            ImageView btnBack = ViewBindings.findChildViewById(rootView, missingViewId);

                            if (btnBack != null) {
                                missingViewId = R.id.view_image_btn_retake;
                                ImageView btnRetake = ViewBindings.findChildViewById(rootView, missingViewId);

                                if (btnRetake != null) {
                                    missingViewId = R.id.view_image_btn_save;
                                    ImageView btnSave = ViewBindings.findChildViewById(rootView, missingViewId);

                                    if (btnSave != null) {
                                        missingViewId = R.id.view_image_btn_share;
                                        ImageView btnShare = ViewBindings.findChildViewById(rootView, missingViewId);

                                        if (btnShare != null) {
                                            missingViewId = R.id.view_image_iv_image;
                                            ImageView imageView = ViewBindings.findChildViewById(rootView, missingViewId);

                                            if (imageView != null) {
                                                // Assumes the layout's root element is a
                                                // ConstraintLayout, otherwise the cast throws.
                                                binding = new ViewImageBinding(
                                                        (ConstraintLayout) rootView,
                                                        progressBar, btnBack, btnRetake, btnSave, btnShare, imageView
                                                );

                                                // Plain string comparison: only the exact sentinel
                                                // skips loading.
                                                if (!Intrinsics.areEqual(imagePath, "none")) {
                                                    ViewImageBinding viewBinding = binding;
                                                    Intrinsics.checkNotNull(viewBinding);
                                                    viewBinding.progressBar.setVisibility(View.VISIBLE);

                                                    File imageFile = new File(imagePath);
                                                    FileInputStream imageStream = new FileInputStream(imageFile);
                                                    // Decoding happens synchronously on the calling
                                                    // thread. decodeStream returns null for data it
                                                    // cannot decode.
                                                    Bitmap bitmap = BitmapFactory.decodeStream(imageStream);
                                                    imageStream.close();
                                                    // Assigned before the null check, so an undecodable
                                                    // file leaves currentBitmap null when the check
                                                    // below throws.
                                                    currentBitmap = bitmap;
                                                    Intrinsics.checkNotNull(bitmap);

                                                    // A bare file path such as "/a/b.jpg" parses to a
                                                    // Uri with no scheme and the whole path as its path
                                                    // part.
                                                    Uri imageUri = Uri.parse(imagePath);
                                                    Intrinsics.checkNotNullExpressionValue(imageUri, "parse(this)");

                                                    // Uses the Default dispatcher inside the fragment's
                                                    // lifecycle scope, so the work is cancelled when the
                                                    // fragment is destroyed. The trailing null is the
                                                    // coroutine's continuation.
                                                    BuildersKt.launch(
                                                            LifecycleOwnerKt.getLifecycleScope(this),
                                                            Dispatchers.getDefault(),
                                                            CoroutineStart.DEFAULT,
                                                            new LoadImageCoroutine(bitmap, this, imageUri, appFlipImage, null)
                                                    );
                                                }

                                                // Observing with the view lifecycle removes the
                                                // observer at onDestroyView, so the callback never
                                                // runs against a null binding. Each new view
                                                // registers a fresh observer.
                                                LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                                                ImageObserverCallback callback = new ImageObserverCallback(this);
                                                ObserverWrapper wrapper = new ObserverWrapper(callback);

                                                imageLiveData.observe(viewLifecycleOwner, wrapper);

                                                ViewImageBinding finalBinding = binding;
                                                Intrinsics.checkNotNull(finalBinding);
                                                ConstraintLayout root = finalBinding.root;
                                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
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

            // Reached only when a lookup returned null. getResourceName gives the
            // "package:id/name" form of the id.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(missingViewId));
        } catch (Throwable thrown) {
            // sneakyThrow always throws the original exception unchanged, checked IOExceptions
            // included. This outer throw is never executed.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views. Later observers or listeners would fail their checkNotNull instead
        // of touching a detached view.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // Runs after onCreateView has returned, so the binding is already set.
        ViewImageBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        BackClickListener backListener = new BackClickListener();
        binding.btnBack.setOnClickListener(backListener);

        RetakeClickListener retakeListener = new RetakeClickListener();
        binding.btnRetake.setOnClickListener(retakeListener);

        ShareClickListener shareListener = new ShareClickListener(this);
        binding.btnShare.setOnClickListener(shareListener);

        SaveClickListener saveListener = new SaveClickListener(1, this);
        binding.btnSave.setOnClickListener(saveListener);
    }

    public final void showPermissionDialog() {
        // Builds a custom dialog with the write-permission title and description. Cancel dismisses
        // it, and accept is handled by PermissionAcceptListener with both the dialog and this
        // fragment.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(inflater, "getLayoutInflater(...)");
        // A null parent is passed because the dialog becomes the view's parent through setView.
        View dialogView = inflater.inflate(R.layout.dialog_permission, null);

        TextView tvTitle = dialogView.findViewById(R.id.permission_tv_title);
        TextView tvDescription = dialogView.findViewById(R.id.permission_tv_description);
        Button btnCancel = dialogView.findViewById(R.id.permission_cancel_btn);
        Button btnAccept = dialogView.findViewById(R.id.permission_accept_btn);

        tvTitle.setText(getString(R.string.write_title));
        tvDescription.setText(getString(R.string.write_description));

        builder.setView(dialogView);
        AlertDialog dialog = builder.create();

        // Listeners are attached after create so they can hold the dialog instance they close.
        btnCancel.setOnClickListener(new DismissClickListener(dialog, 1));
        btnAccept.setOnClickListener(new PermissionAcceptListener(dialog, this));

        dialog.show();
    }

    public final void saveImage() {
        // The outcome is one of three: navigation plus an ad on a completed write, a toast when
        // there is no bitmap or no target, or a thrown exception from outside the inner write
        // block.
        try {
            if (currentBitmap != null) {
                ImageViewModel viewModel = (ImageViewModel) this.viewModel.getValue();
                Bitmap bitmap = currentBitmap;
                Intrinsics.checkNotNull(bitmap);

                // A clock value of 12345 gives the name "mirror_22_12345.jpg".
                String fileName = "mirror_22_" + System.currentTimeMillis() + ".jpg";
                Uri savedImageUri = null;
                // A mutable holder lets either branch set the stream. It stays null when no
                // content resolver is available.
                ObjectRef<OutputStream> outputStream = new ObjectRef<>();

                // From API 29 the image goes through MediaStore with a relative path. Older
                // versions write straight into the public DCIM directory.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ContentResolver contentResolver = viewModel.application.getContentResolver();
                    // With no resolver, both the Uri and the stream stay null, and the method ends
                    // with the not-saved toast.
                    if (contentResolver != null) {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("_display_name", fileName);
                        contentValues.put("mime_type", "image/jpg");
                        contentValues.put("relative_path", "DCIM/Mirror Pro 22");

                        // insert returns null if the row cannot be created. The check below then
                        // throws outside the inner try and leaves saveImage.
                        savedImageUri = contentResolver.insert(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                contentValues
                        );

                        Intrinsics.checkNotNull(savedImageUri);
                        String logMessage = "saveMediaToStorage: " + savedImageUri;
                        Log.d("TAG", logMessage);

                        outputStream.element = contentResolver.openOutputStream(savedImageUri);
                    }
                } else {
                    // The File's string form is joined with the subfolder name.
                    String directoryPath = Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DCIM
                    ) + "/Mirror Pro 22";

                    File directory = new File(directoryPath);
                    // If the folder cannot be made, opening the stream below throws and the error
                    // leaves saveImage.
                    if (!directory.exists()) {
                        directory.mkdirs();
                    }

                    File imageFile = new File(directory, fileName);
                    // The Uri is known before writing, so a failed write must clear it again
                    // below.
                    savedImageUri = Uri.fromFile(imageFile);
                    Intrinsics.checkNotNullExpressionValue(savedImageUri, "fromFile(this)");

                    outputStream.element = new FileOutputStream(imageFile.getAbsoluteFile());
                }

                try {
                    OutputStream stream = outputStream.element;
                    if (stream != null) {
                        // The stream is closed whether or not compressing succeeds
                        try (OutputStream closingStream = stream) {
                            // Quality 100 is the highest JPEG setting.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, closingStream);
                        }
                    }
                } catch (Exception e) {
                    // The MediaStore entry made above is removed, so no broken image stays behind.
                    if (savedImageUri != null && "content".equals(savedImageUri.getScheme())) {
                        // Only content Uris come from the MediaStore insert, so a file Uri is not
                        // deleted here.
                        viewModel.application.getContentResolver().delete(savedImageUri, null, null);
                    }
                    // Clearing the Uri routes the method to the not-saved toast.
                    savedImageUri = null;
                }

                // A non-null Uri here means a target was created and the write did not throw.
                if (savedImageUri != null) {
                    NavController navController = NavHostFragment.findNavController(this);
                    // Passed as a string, so the receiving screen gets the Uri in its text form.
                    Pair<String, Object> arg1 = new Pair<>("IMAGE_URI_PARAM", savedImageUri.toString());
                    Pair<String, Object> arg2 = new Pair<>("CLEAR_STACK_PARAM", Boolean.TRUE);

                    navController.navigate(
                            R.id.action_viewImageFragment_to_shareImageFragment,
                            BundleKt.bundleOf(arg1, arg2),
                            null
                    );

                    AppCompatActivity activity = (AppCompatActivity) requireActivity();
                    AdsController adsController = AdsController.Companion.get();

                    // The activity's scope outlives this fragment, which the navigation above
                    // replaces.
                    CoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);
                    ShowInterstitialCoroutine coroutine = new ShowInterstitialCoroutine(
                            500, adsController, activity, -1, null, null
                    );
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
                    // Returning skips the not-saved toast.
                    return;
                }

                // Reached when there was no resolver or the write threw.
                Toast.makeText(requireContext(), getString(R.string.image_not_saved), Toast.LENGTH_LONG).show();
            } else {
                // No bitmap has been decoded or received yet.
                Toast.makeText(requireContext(), getString(R.string.image_not_saved), Toast.LENGTH_LONG).show();
            }
        } catch (Throwable thrown) {
            // Rethrows the original exception without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original object is thrown. T is inferred as an
        // unchecked type at each call site.
        throw (T) thrown;
    }
}
