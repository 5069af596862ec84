/*
 * Checks the saved-image folder end to end: the file listing, the gallery grid, and the preview
 * screen's share and delete actions. Each test writes small real JPEGs into the public Downloads
 * "Mirror" folder with save, then reads them back through SavedFileProvider or opens an activity
 * with Robolectric. Loading and reloading run asynchronously, so the tests wait with
 * Host.idleUntil before asserting on adapter counts or drawables. Files are also deleted directly
 * on disk to check how the screens react when the folder changes under them.
 */
package com.example.mirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.example.mirror.activities.GalleryActivity;
import com.example.mirror.activities.PreviewActivity;
import com.example.mirror.utils.FileModel;
import com.example.mirror.utils.SavedFileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SavedFilesTest {
  /**
   * Every test writes into and deletes from this folder, and saved() lists it, so the file names
   * asserted below are relative to it.
   */
  private final File folder =
      new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Mirror");

  /** Saves images as the capture button names them, in the order given. */
  private void save(long... times) throws IOException {
    // The folder may not exist yet, and the file streams below would fail without it.
    folder.mkdirs();
    for (long time : times) {
      // A time becomes the file name as it stands, so save(1) gives "1.jpg" and
      // save(1700000000005L) gives "1700000000005.jpg".
      try (FileOutputStream out = new FileOutputStream(new File(folder, time + ".jpg"))) {
        // A real 8x8 JPEG is written so that thumbnail and pager image loading can decode it.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
      }
    }
  }

  private ArrayList<FileModel> saved() {
    // This listing is used both to check order and as the exact list handed to PreviewActivity.
    return SavedFileProvider.Companion.getSavedFiles(RuntimeEnvironment.getApplication());
  }

  @Test
  public void savedFilesComeInCaptureOrder() throws IOException {
    // Writing the files in shuffled order means the listing's order cannot come from write order.
    save(1700000000005L, 1700000000001L, 1700000000009L, 1700000000003L, 1700000000007L,
        1700000000002L, 1700000000008L, 1700000000000L, 1700000000006L, 1700000000004L);
    List<FileModel> files = saved();
    assertEquals(10, files.size());
    for (int i = 0; i < 10; i++) {
      // Index i must hold time 1700000000000 + i, so index 3 holds "1700000000003.jpg". The ten
      // names all have the same length, so sorting by time and sorting by name give the same order
      // here.
      assertEquals("170000000000" + i + ".jpg", files.get(i).getName());
    }
  }

  @Test
  public void galleryShowsAThreeColumnGridOfThumbnailsAndGoesBack() throws IOException {
    save(1, 2, 3);
    GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
    RecyclerView grid = gallery.findViewById(R.id.recyclerView);
    assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
    assertEquals(3, grid.getAdapter().getItemCount());
    // Child 0 is the first cell. It exists right after setup, so no manual layout is needed in
    // this test.
    ImageView cell = grid.getChildAt(0).findViewById(R.id.image);
    // Thumbnails load asynchronously. idleUntil reports whether the condition became true.
    assertTrue(Host.idleUntil(() -> cell.getDrawable() != null));
    assertFalse(gallery.findViewById(R.id.noFiles).isShown());
    gallery.findViewById(R.id.imgBack).performClick();
    assertTrue(gallery.isFinishing());
  }

  @Test
  public void galleryShowsNoFilesOnceNoneIsLeft() throws IOException {
    save(1);
    ActivityController<GalleryActivity> gallery = Robolectric.buildActivity(GalleryActivity.class).setup();
    // The file is removed behind the open gallery, which still shows the old list.
    new File(folder, "1.jpg").delete();
    // Pausing and resuming makes the gallery read the folder again. The empty folder must then
    // show the noFiles view.
    gallery.pause().resume();
    assertTrue(gallery.get().findViewById(R.id.noFiles).isShown());
  }

  @Test
  public void tappingAnImageOfTheReloadedGridPreviewsThatList() throws IOException {
    save(1, 2, 3);
    ActivityController<GalleryActivity> gallery = Robolectric.buildActivity(GalleryActivity.class).setup();
    new File(folder, "1.jpg").delete();
    gallery.pause().resume();
    RecyclerView grid = gallery.get().findViewById(R.id.recyclerView);
    assertTrue(Host.idleUntil(() -> grid.getAdapter().getItemCount() == 2));
    // After the reload the grid has no laid-out children, so it is measured and laid out by hand
    // before a cell can be clicked.
    grid.measure(320, 480);
    grid.layout(0, 0, 320, 480);
    // With "1.jpg" gone, position 1 is "3.jpg". The extras must carry that position and the
    // reloaded two-file list, not the original three.
    grid.getChildAt(1).performClick();
    Intent preview = shadowOf(gallery.get()).getNextStartedActivity();
    assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
    assertEquals(1, preview.getIntExtra("current_pos", -1));
    assertEquals(saved(), preview.getSerializableExtra("key_files"));
  }

  private PreviewActivity preview(int position) {
    // This builds the same intent the gallery sends, from a fresh listing.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class)
        .putExtra("key_files", saved()).putExtra("current_pos", position);
    return Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
  }

  @Test
  public void previewOpensAtThePositionAndSharesThatFile() throws IOException {
    save(1, 2, 3);
    // As on a phone, the public Downloads folder lies in the external storage, where the FileProvider looks.
    ShadowEnvironment.setExternalStorageDirectory(folder.getParentFile().getParentFile().toPath());
    // Position 2 of the three saved files is "3.jpg", which the shared URI's last segment must
    // name.
    PreviewActivity preview = preview(2);
    assertEquals(2, ((ViewPager2) preview.findViewById(R.id.viewPager2)).getCurrentItem());
    preview.findViewById(R.id.layoutShare).performClick();
    Intent chooser = shadowOf(preview).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    assertEquals("Share file", chooser.getStringExtra(Intent.EXTRA_TITLE));
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("image/jpg", share.getType());
    Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
    assertEquals("content://com.magnifier.glass.led.flashlight.provider/saved/3.jpg", uri.toString());
  }

  @Test
  public void deleteRemovesTheFileAndClosesWhenNoneIsLeft() throws IOException {
    save(1, 2);
    PreviewActivity preview = preview(0);
    preview.findViewById(R.id.layoutDelete).performClick();
    assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
    assertFalse(new File(folder, "1.jpg").exists());
    // The pager drops the deleted page asynchronously. With one file left, the activity stays
    // open.
    assertTrue(Host.idleUntil(() -> ((ViewPager2) preview.findViewById(R.id.viewPager2)).getAdapter().getItemCount() == 1));
    assertFalse(preview.isFinishing());
    // Removing the last file on disk makes the next delete fail. The test still expects the
    // activity to finish, because no file is left.
    new File(folder, "2.jpg").delete();
    preview.findViewById(R.id.layoutDelete).performClick();
    assertEquals("Unable to Delete", ShadowToast.getTextOfLatestToast());
    assertTrue(preview.isFinishing());
  }
}
