/*
 * Loads the images saved in this app's DCIM/<app name> folder and shows them in SaveActivity's
 * grid. onPreExecute shows a blocking progress dialog. doInBackground refills the activity's
 * savedImages list and the shared MyApplication.instance.imagePaths list. onPostExecute dismisses
 * the dialog and binds a two-column adapter over savedImages. From Android Q the images come from
 * a MediaStore query and each content URI is resolved to a file path; before Q the folder's files
 * are listed directly.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;

import com.az.birthdayphotoframes.R;
import com.az.birthdayphotoframes.Singleton.MyApplication;
import com.az.birthdayphotoframes.activitys.SaveActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.gallery.SavedImagesAdapter;
import app.imaging.StringUtils;
import app.model.ImageItem;
import util.FilePathResolver;

public final class GalleryLoadTask extends AsyncTask {
  public final SaveActivity activity;
  public ProgressDialog progressDialog;

  public GalleryLoadTask(SaveActivity saveActivity) {
    this.activity = saveActivity;
  }

  @Override
  public final Object doInBackground(Object[] params) {
    SaveActivity saveActivity = this.activity;
    // Both lists are replaced on every run and then grow in step, one entry per image, so index i
    // in savedImages matches index i in imagePaths.
    saveActivity.savedImages = new ArrayList();
    MyApplication.instance.imagePaths = new ArrayList();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      // Selects images whose relative_path matches a LIKE pattern built around DCIM/<app name>,
      // sorted by datetaken ascending, so on this branch the oldest image comes first.
      Cursor cursor = saveActivity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "datetaken", "title", "mime_type", "relative_path"}, "relative_path like ? ", new String[]{StringUtils.buildLikePattern("%", Environment.DIRECTORY_DCIM + File.separator + saveActivity.getResources().getString(R.string.app_name), "%")}, "datetaken");
      int columnIndex = cursor.getColumnIndex("_id");
      cursor.getColumnIndexOrThrow("title");
      cursor.getColumnIndexOrThrow("relative_path");
      while (cursor.moveToNext()) {
        // The row's _id appended to the images collection gives its content URI; on this branch
        // imagePaths keeps that URI string, not a file path.
        Uri imageUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getString(columnIndex));
        MyApplication.instance.imagePaths.add(String.valueOf(imageUri));
        String absolutePath;
        // Resolve a file system path for the image's content URI
        resolve:
        {
          // Authorities and schemes are tried in turn; every route out of the resolve block
          // assigns absolutePath, which is null when nothing matches.
          if ("com.android.externalstorage.documents".equals(imageUri.getAuthority())) {
            // Ids have the form type:path, e.g. "primary:Pictures/a.jpg" gives type "primary" and
            // relativePath "/Pictures/a.jpg".
            String[] split = DocumentsContract.getDocumentId(imageUri).split(":");
            String type = split[0];
            String relativePath = "/" + split[1];
            found:
            {
              if ("primary".equalsIgnoreCase(type)) {
                // A primary file is looked for under the public DCIM folder first. Otherwise the
                // SECONDARY_STORAGE and then EXTERNAL_STORAGE roots are tried with the same
                // relative path, and the last candidate is kept even if it does not exist.
                absolutePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + relativePath;
                if (new File(absolutePath).exists()) {
                  break found;
                }
              }
              absolutePath = System.getenv("SECONDARY_STORAGE") + relativePath;
              if (!new File(absolutePath).exists()) {
                absolutePath = System.getenv("EXTERNAL_STORAGE") + relativePath;
                new File(absolutePath).exists();
              }
            }
            if (absolutePath == "") {
              absolutePath = null;
            }
          } else {
            if ("com.android.providers.downloads.documents".equals(imageUri.getAuthority())) {
              Cursor nameCursor = null;
              noName:
              {
                boolean empty;
                try {
                  // The download's display name joined to the public Downloads folder gives the
                  // path; when a row is found, the cursor is closed and resolution ends.
                  nameCursor = saveActivity.getContentResolver().query(imageUri, new String[]{"_display_name"}, null, null, null);
                  if (nameCursor == null || !nameCursor.moveToFirst()) {
                    break noName;
                  }
                  String fileName = nameCursor.getString(0);
                  absolutePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + fileName;
                  empty = TextUtils.isEmpty(absolutePath);
                } catch (Throwable e) {
                  if (nameCursor != null) {
                    nameCursor.close();
                  }
                  throw e;
                }
                if (!empty) {
                  nameCursor.close();
                  break resolve;
                }
              }
              if (nameCursor != null) {
                nameCursor.close();
              }
              // Without a name row, the document id is used instead.
              String documentId = DocumentsContract.getDocumentId(imageUri);
              if (!TextUtils.isEmpty(documentId)) {
                // E.g. "raw:/storage/emulated/0/Download/a.jpg" becomes
                // "/storage/emulated/0/Download/a.jpg".
                if (documentId.startsWith("raw:")) {
                  absolutePath = documentId.replaceFirst("raw:", "");
                  break resolve;
                }
                // Only the public_downloads prefix is used; a numeric document id becomes the row
                // id that FilePathResolver looks up.
                String contentUriPrefix = (new String[]{"content://downloads/public_downloads", "content://downloads/my_downloads"})[0];
                try {
                  absolutePath = FilePathResolver.queryFilePath(saveActivity, ContentUris.withAppendedId(Uri.parse(contentUriPrefix), Long.valueOf(documentId)), null, null);
                  break resolve;
                } catch (NumberFormatException e) {
                  absolutePath = imageUri.getPath().replaceFirst("^/document/raw:", "").replaceFirst("^raw:", "");
                  break resolve;
                }
              }
            }
            // Download URIs with an empty document id also continue through this chain. For media
            // documents, the id's type picks the image, video or audio collection, and its second
            // part is the _id matched by the query.
            if ("com.android.providers.media.documents".equals(imageUri.getAuthority())) {
              String[] split = DocumentsContract.getDocumentId(imageUri).split(":");
              String type = split[0];
              absolutePath = FilePathResolver.queryFilePath(saveActivity,
                  "image".equals(type) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                      : "video".equals(type) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                      : "audio".equals(type) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI : null, "_id=?",
                  new String[]{split[1]});
            } else if (FilePathResolver.isCloudDocument(imageUri)) {
              absolutePath = FilePathResolver.getCloudDocumentPath(saveActivity, imageUri);
            } else if ("com.whatsapp.provider.media".equals(imageUri.getAuthority())) {
              absolutePath = FilePathResolver.copyToAppFolder(saveActivity, imageUri, "whatsapp");
            } else if ("content".equalsIgnoreCase(imageUri.getScheme())) {
              if ("com.google.android.apps.photos.content".equals(imageUri.getAuthority())) {
                absolutePath = imageUri.getLastPathSegment();
              } else if (FilePathResolver.isCloudDocument(imageUri)) {
                absolutePath = FilePathResolver.getCloudDocumentPath(saveActivity, imageUri);
              } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                absolutePath = FilePathResolver.copyToAppFolder(saveActivity, imageUri, "userfiles");
              } else {
                absolutePath = FilePathResolver.queryFilePath(saveActivity, imageUri, null, null);
              }
            } else if ("file".equalsIgnoreCase(imageUri.getScheme())) {
              absolutePath = imageUri.getPath();
            } else {
              absolutePath = null;
            }
          }
        }
        // Added even when absolutePath is null, keeping the two lists the same length.
        saveActivity.savedImages.add(new ImageItem(absolutePath));
      }
      cursor.close();
    } else {
      // If the folder is not a directory, both lists stay empty.
      File file = new File(new StringBuilder().append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)).append(File.separator).append(saveActivity.getString(R.string.app_name)).toString());
      if (file.isDirectory()) {
        saveActivity.savedFiles = file.listFiles();
        // An unreadable folder lists as null and gives an empty list.
        if (saveActivity.savedFiles == null) {
          return null;
        }
        // Mode 0 sorts newest first by lastModified and does not read the group argument, which
        // here is the task.
        Arrays.sort(saveActivity.savedFiles, new ViewOrderComparator(this, 0));
        for (int i = 0; i < saveActivity.savedFiles.length; i++) {
          String absolutePath = saveActivity.savedFiles[i].getAbsolutePath();
          saveActivity.savedImages.add(new ImageItem(absolutePath));
          MyApplication.instance.imagePaths.add(saveActivity.savedFiles[i].getAbsolutePath());
        }
      }
    }
    return null;
  }
  @Override
  public final void onPreExecute() {
    super.onPreExecute();
    // Not cancelable, so it stays on screen until onPostExecute dismisses it.
    this.progressDialog = new ProgressDialog(this.activity);
    this.progressDialog.setMessage("Please Wait...");
    this.progressDialog.setCancelable(false);
    this.progressDialog.show();
  }
  @Override
  public final void onPostExecute(Object result) {
    super.onPostExecute(result);
    this.progressDialog.dismiss();
    SaveActivity saveActivity = this.activity;
    // Each run sets a fresh layout manager and a new adapter over the refilled savedImages.
    saveActivity.recyclerView.setLayoutManager(new GridLayoutManager(saveActivity, 2));
    this.activity.imageAdapter = new SavedImagesAdapter(this.activity, this.activity.savedImages);
    this.activity.recyclerView.setAdapter(this.activity.imageAdapter);
    this.activity.imageAdapter.notifyDataSetChanged();
  }
}
