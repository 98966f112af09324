/*
 * Lets an activity take a camera photo, pick a gallery image or record a video, then reports the
 * resulting file path or URI through an AvatarPickCallback. requestPermissionAndPick asks for a
 * permission chosen from mediaType and, once it is granted, launches the matching intent. The host
 * activity must forward its permission result to onRequestPermissionsResult and its activity
 * result to one of the two result handlers. handleActivityResult returns images directly, while
 * onActivityResult sends them to ImgCropActivity first and returns the cropped path under
 * REQUEST_CROP.
 */
package com.ralrotix.account.verify;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.ralrotix.account.main.ImgCropActivity;
import com.ralrotix.base.callback.AvatarPickCallback;
import com.ralrotix.base.callback.AvatarPicker;
import com.ralrotix.base.permissions.PermissionCallback;
import com.ralrotix.base.permissions.PermissionHelper;
import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.base.utils.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class PhotoPicker implements AvatarPicker {
    /**
     * Both result handlers route on these codes, so they must not clash with other request codes
     * the host activity uses.
     */
    public static final int REQUEST_PICK_IMAGE = 101, REQUEST_TAKE_PHOTO = 102, REQUEST_CROP =
            103, REQUEST_PERMISSION = 105, REQUEST_VIDEO = 108;
    /**
     * The package name plus ".fileprovider". It must match a FileProvider declared in the
     * manifest, or getUriForFile fails.
     */
    private String authority;
    private Activity activity;
    private AvatarPickCallback callback;
    private PermissionHelper permissionHelper = new PermissionHelper();
    /**
     * Set by startCameraCapture and read when the camera result arrives. They stay null if this
     * instance never launched the camera.
     */
    private File imageFile;
    private Uri imageUri;
    /**
     * Must be set before requestPermissionAndPick. Values other than 0, 1 or 2 still request
     * storage permission but launch nothing.
     */
    public int mediaType;

    public interface PhotoCallback extends AvatarPickCallback {
    }

    public PhotoPicker(Activity activity) {
        this.activity = activity;
        this.authority = activity.getPackageName() + ".fileprovider";
    }

    private Uri toContentUri(File file) {
        // From N, a fileurl(file://) can not expose to other apps.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                FileProvider.getUriForFile(activity, authority, file) : Uri.fromFile(file);
    }

    private void startVideoCapture() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // A quality extra of 1 asks the recorder for high quality.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        activity.startActivityForResult(intent, REQUEST_VIDEO);
    }

    private void startGalleryPick() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    private void startCameraCapture() {
        // The camera writes into this temp file through the content URI. The File is kept so the
        // result handler can check that it exists and return its path, without reading the
        // returned intent.
        File file = FileUtils.createTempImageFile();
        imageUri = toContentUri(file);
        imageFile = file;
        Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        activity.startActivityForResult(imageCaptureIntent, REQUEST_TAKE_PHOTO);
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Reports results without cropping. A gallery pick is copied to a temp file and its path
        // returned, and a camera photo returns the file it wrote. A video returns its URI, and a
        // cancel or unknown request code reports null.
        switch (requestCode) {
            case REQUEST_PICK_IMAGE:
                if (resultCode == Activity.RESULT_OK) {
                    InputStream fis = null;
                    // When no URI comes back, only a toast is shown and the callback is not
                    // called. This differs from the cancel branch, which calls the callback with
                    // null.
                    if (data.getData() != null) {
                        try {
                            // The picked content is copied into a temp file so the callback
                            // receives a file path rather than a content URI. The stream is closed
                            // in finally whether or not the copy succeeds.
                            fis = activity.getContentResolver().openInputStream(data.getData());
                            File imgFile = FileUtils.createTempImageFile();
                            FileUtils.copyStream(fis, imgFile);
                            if (callback != null) {
                                callback.onReceivedChangedImg(imgFile.getAbsolutePath());
                            }
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            ToastUtils.showSingleToast(ContextUtil.get().getContext(), "没有得到图片");
                        } finally {
                            if (fis != null) {
                                try {
                                    fis.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        ToastUtils.showSingleToast(ContextUtil.get().getContext(), "没有得到图片");
                    }
                } else {
                    if (callback != null) {
                        callback.onReceivedChangedImg(null);
                    }
                }
                break;
            case REQUEST_TAKE_PHOTO:
                if (resultCode == Activity.RESULT_OK) {
                    // The existence check covers a camera that returned OK without writing the
                    // file.
                    if (imageFile != null && imageFile.exists()) {
                        if (callback != null) {
                            callback.onReceivedChangedImg(imageFile.getAbsolutePath());
                        }
                    } else {
                        ToastUtils.showSingleToast(ContextUtil.get().getContext(), "没有得到图片");
                    }
                } else {
                    if (callback != null) {
                        callback.onReceivedChangedImg(null);
                    }
                }
                break;
            case REQUEST_VIDEO:
                Uri videoUri = null;
                // A cancelled or empty video result still calls the callback, with a null URI.
                if (data != null && resultCode == Activity.RESULT_OK) {
                    videoUri = data.getData();
                }
                if (callback != null) {
                    callback.onReceivedChangedUri(videoUri);
                }
                break;
            default:
                if (callback != null) {
                    callback.onReceivedChangedImg(null);
                }
                break;
        }
    }

    @Override
    public void launchPickerByType() {
        // 0: camera photo, 1: album, 2: video
        if (mediaType == 0) {
            startCameraCapture();
        } else if (mediaType == 1) {
            startGalleryPick();
        } else if (mediaType == 2) {
            startVideoCapture();
        }
    }

    @Override
    public void requestPermissionAndPick() {
        // Camera photo and video need CAMERA. The gallery, and any other type, ask for
        // WRITE_EXTERNAL_STORAGE.
        String permission = mediaType == 0 || mediaType == 2 ?
                Manifest.permission.CAMERA : Manifest.permission.WRITE_EXTERNAL_STORAGE;
        // Registered before the request. A grant launches the picker; a denial reports null to the
        // callback and shows a toast.
        permissionHelper.setPermissionCallback(new PermissionCallback() {

            @Override
            public void onGranted() {
                launchPickerByType();
            }

            @Override
            public void onDenied(String[] permissions) {
                if (callback != null) {
                    callback.onReceivedChangedImg(null);
                }
                ToastUtils.showSingleToast(ContextUtil.get().getContext(), "沒有許可權無法修改圖像了呢");
            }
        });
        permissionHelper.bindActivity(activity);
        // The grant or denial is delivered through onRequestPermissionsResult below, which the
        // activity must call.
        permissionHelper.requestPermission(activity, REQUEST_PERMISSION, permission);
    }

    public PermissionHelper getPermissionHelper() {
        return permissionHelper;
    }

    public void setCallback(AvatarPickCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Crop-first variant. Gallery and camera images go to ImgCropActivity with REQUEST_CROP
        // instead of being returned, and the final path arrives later under that code. Unlike
        // handleActivityResult, a cancelled pick or photo reports nothing here.
        switch (requestCode) {
            case REQUEST_PICK_IMAGE:
                if (resultCode == Activity.RESULT_OK) {
                    InputStream fis = null;
                    if (data.getData() != null) {
                        try {
                            fis = activity.getContentResolver().openInputStream(data.getData());
                            File imgFile = FileUtils.createTempImageFile();
                            FileUtils.copyStream(fis, imgFile);
                            // The temp copy's path is what the crop screen receives. The callback
                            // is not called until the crop result comes back.
                            ImgCropActivity.launchImgActivity(activity, imgFile
                                    .getAbsolutePath(), REQUEST_CROP);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            ToastUtils.showSingleToast(ContextUtil.get().getContext(), "没有得到图片");
                        } finally {
                            if (fis != null) {
                                try {
                                    fis.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        ToastUtils.showSingleToast(ContextUtil.get().getContext(), "没有得到图片");
                    }
                }
                break;
            case REQUEST_TAKE_PHOTO:
                if (resultCode == Activity.RESULT_OK) {
                    if (imageFile != null && imageFile.exists()) {
                        ImgCropActivity.launchImgActivity(activity, imageFile.getAbsolutePath(), REQUEST_CROP);
                    } else {
                        ToastUtils.showSingleToast(ContextUtil.get().getContext(), "没有得到图片");
                    }
                }
                break;
            case REQUEST_VIDEO:
                Uri videoUri = null;
                if (data != null && resultCode == Activity.RESULT_OK) {
                    videoUri = data.getData();
                }
                if (callback != null) {
                    callback.onReceivedChangedUri(videoUri);
                }
                break;
            case REQUEST_CROP:
                if (resultCode == Activity.RESULT_OK) {
                    if (callback != null) {
                        // The cropped path is read from the "ExtraData" string extra. A cancelled
                        // crop does not call the callback.
                        callback.onReceivedChangedImg(data.getStringExtra("ExtraData"));
                    }
                }
                break;
            default:
                if (callback != null) {
                    callback.onReceivedChangedImg(null);
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (permissionHelper != null) {
            // Hands the result to the helper, which then calls the onGranted or onDenied
            // registered in requestPermissionAndPick.
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
