/*
 * Keeps a final field pointing at the same Application handed to AndroidViewModel, which lives as
 * long as the process rather than any one activity.
 */
package viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * State of the view-image screen: the application whose content resolver saves the image.
 */
public final class ImageViewModel extends AndroidViewModel {
    public final Application application;

    public ImageViewModel(Application application) {
        super(application);
        this.application = application;
    }
}
