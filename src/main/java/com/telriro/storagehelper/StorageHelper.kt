/*
 * Holds one process-wide StorageRepository and sends every property and download call to it.
 * initialize must run first; any other member called before it throws IllegalStateException. The
 * download overloads differ only in the values they pass to download, in this order: URL,
 * directory, zip flag, password, result holder and overwrite flag. The path-based overloads first
 * build the URL through getDownloadUrl, and the URL-based ones take it as given.
 */
package com.telriro.storagehelper

import android.app.Application

import androidx.lifecycle.a0_2

import com.telriro.storagehelper.utils.StorageResult

import java.io.File

object StorageHelper {

    /**
     * Stays null until initialize runs, and is never reset after that.
     */
    private var instance: StorageRepository? = null
    @JvmStatic
    val spaceName get() = getInstance().getSpaceName()
    @JvmStatic
    val bucketName get() = getInstance().getSpaceName()
    @JvmStatic
    val baseUrl get() = getInstance().getBaseUrl()
    @JvmStatic
    val hostingService get() = getInstance().getHostingService()


    @JvmStatic
    fun initialize(
        application: Application,
        hostingService: HostingService,
        spaceName: String
    ) {
        // Once an instance exists, later calls return here, so their application, hosting service
        // and space name are ignored and the first settings stay.
        if (instance != null) return
        synchronized("downloadRepository") {
            // Checked again inside the lock, because another thread may have created the instance
            // between the first check and taking the lock.
            if (instance == null) {
                instance = StorageRepository(
                    application,
                    hostingService,
                    spaceName
                )
            }
        }
    }

    /**
     * Every public member goes through here, so each one fails the same way when initialize has
     * not run.
     */
    private fun getInstance() = instance
        ?: throw IllegalStateException("Please call 'initialize()' and provide space or bucket name first")

    @JvmStatic
    fun getDownloadUrl(vararg path: String) = getInstance().getDownloadUrl(*path)

    @JvmStatic
    fun downloadFile(
        downloadUrl: String,
        destDirectory: File,
        resultLiveData: a0_2<StorageResult<File>>
    ) {
        // Plain file, with no password, and an existing file is not overwritten.
        getInstance().download(downloadUrl, destDirectory, false, null, resultLiveData, false)

    }

    @JvmStatic
    fun downloadFile(downloadUrl: String, destDirectory: File) {
        getInstance().download(downloadUrl, destDirectory, false, null, null, false)
    }

    @JvmStatic
    fun downloadFile(downloadUrl: String, destDirectory: File, resultLiveData: a0_2<StorageResult<File>>? = null, overwriteFile: Boolean = false) {
        getInstance().download(downloadUrl, destDirectory, false, null, resultLiveData, overwriteFile)
    }
    @JvmStatic
    fun downloadZipFile(downloadUrl: String, destDirectory: File) {
        // The true flag marks the download as a zip with no password.
        getInstance().download(downloadUrl, destDirectory, true, null, null, false)
    }

    @JvmStatic
    fun downloadZipFile(downloadUrl: String, destDirectory: File, resultLiveData: a0_2<StorageResult<File>>) {
        getInstance().download(downloadUrl, destDirectory, true, null, resultLiveData, false)
    }

    @JvmStatic
    fun downloadZipFile(downloadUrl: String, destDirectory: File, password: String) {
        getInstance().download(downloadUrl, destDirectory, true, password, null, false)
    }
    @JvmStatic
    fun downloadZipFile(downloadUrl: String, destDirectory: File, password: String, resultLiveData: a0_2<StorageResult<File>>) {
        getInstance().download(downloadUrl, destDirectory, true, password, resultLiveData, false)
    }

    @JvmStatic
    fun downloadZipFile(downloadUrl: String, destDirectory: File, password: String?, resultLiveData: a0_2<StorageResult<File>>, overwrite: Boolean = false) {
        getInstance().download(downloadUrl, destDirectory, true, password, resultLiveData, overwrite)
    }

    @JvmStatic
    fun downloadFile(destDirectory: File, vararg paths: String) {
        getInstance().download(getDownloadUrl(*paths), destDirectory, false, null, null, false)
    }

    @JvmStatic
    fun downloadFile(destDirectory: File, paths: Array<String>, resultLiveData: a0_2<StorageResult<File>>? = null, overwrite: Boolean = false) {
        getInstance().download(getDownloadUrl(*paths), destDirectory, false, null, resultLiveData, overwrite)
    }

    @JvmStatic
    fun downloadZipFile(destDirectory: File, vararg paths: String) {
        getInstance().download(getDownloadUrl(*paths), destDirectory, true, null, null, false)
    }
    @JvmStatic
    fun downloadZipFile(destDirectory: File, password: String, vararg paths: String) {
        getInstance().download(getDownloadUrl(*paths), destDirectory, true, password, null, false)
    }

    @JvmStatic
    fun downloadZipFile(destDirectory: File, password: String?, paths: Array<String>, resultLiveData: a0_2<StorageResult<File>>? = null, overwrite: Boolean = false) {
        getInstance().download(getDownloadUrl(*paths), destDirectory, true, password, resultLiveData, overwrite)
    }
}
