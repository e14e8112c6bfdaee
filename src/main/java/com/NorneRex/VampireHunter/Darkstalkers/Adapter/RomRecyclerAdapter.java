/*
 * Lists the downloadable roms, one row per entry, and lets each row start, download or delete its
 * rom. Every rom lives under the app's external files directory at name/roms/name, and each path
 * is checked against that root before use. A Start click launches the MAME4droid activity when the
 * file is there. Otherwise it enqueues a DownloadManager request and starts a background thread
 * that polls the request and drives the shared progress dialog on the UI thread. The row's button
 * background changes to the play image once a check finds the file, and deleting the file switches
 * it back to the download image.
 */
package com.NorneRex.VampireHunter.Darkstalkers.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.NorneRex.VampireHunter.Darkstalkers.CustomUtils;
import com.NorneRex.VampireHunter.Darkstalkers.Models.RomRecyclerModel;
import com.NorneRex.VampireHunter.Darkstalkers.R;
import com.bumptech.glide.Glide;
import com.seleuco.mame4droid.MAME4droid;
import com.skydoves.elasticviews.ElasticButton;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class RomRecyclerAdapter extends RecyclerView.Adapter<RomRecyclerAdapter.RecyclerViewHolder>
{

    /**
     * Rows map to this list by index, and getItemCount reports its size, so the list must not
     * change size without the adapter being told.
     */
    private ArrayList<RomRecyclerModel> RecyclerList;

    Activity context;
    /**
     * Every rom path is built under this directory, and isInsideRoot compares paths against it.
     */
    File sdCardRoot;
    /**
     * Created once in the constructor and shared by every download.
     */
    private ProgressDialog pDialog;
    public static final int  progress_bar_type = 0;
    /**
     * The polling thread reads this field on each pass rather than a copy, so it queries whichever
     * id the field holds at that moment.
     */
    long downloadId;
    RelativeLayout relative_loading;
    boolean isCompleted;

    public RomRecyclerAdapter(ArrayList<RomRecyclerModel> recyclerlist, Activity context, RelativeLayout relative_loading) {
        RecyclerList = recyclerlist;
        this.context = context;
        this.relative_loading = relative_loading;
        sdCardRoot = context.getExternalFilesDir("");
        isCompleted = true;
        pDialog = new ProgressDialog(context);
    }

    /**
     * Looks up the six child views of one row once, so binding only sets their content.
     */
    public static class RecyclerViewHolder extends RecyclerView.ViewHolder
    {
        public RelativeLayout hromRelativeLayout;
        public ImageView hiconApp;
        public TextView hromTitle;
        public TextView hromSize;
        public ElasticButton hbtnStart;
        public ElasticButton hbtnDelete;

        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            hromRelativeLayout = itemView.findViewById(R.id.romRelativeLayout);
            hiconApp = itemView.findViewById(R.id.iconApp);
            hromTitle =  itemView.findViewById(R.id.romTitle);
            hromSize = itemView.findViewById(R.id.romSize);
            hbtnStart = itemView.findViewById(R.id.btnStart);
            hbtnDelete = itemView.findViewById(R.id.btnDelete);
        }

    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with the parent for layout params but not attached, because
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_romitem, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        RomRecyclerModel currentItem = RecyclerList.get(position);

        // Glide loads the image off the UI thread and shows the fallback drawable if the load
        // fails.
        Glide.with(context).load(currentItem.getImg()).error(R.drawable.vhunt2).into(holder.hiconApp);
        holder.hromTitle.setText(currentItem.getTitle());
        holder.hromSize.setText(currentItem.getSize());
        // Only sets the play background when the file is found; the result is not needed at bind
        // time.
        checkRomIfExists(currentItem.getName(), holder);

        holder.hbtnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                CustomUtils.soundEffect(context);

                // The file is checked again at click time because it may have been downloaded or
                // deleted since the row was bound.
                if(checkRomIfExists(currentItem.getName(),holder)){
                    // The loading overlay is shown before the activity starts, and only the rom
                    // name is passed along.
                    startAnim();
                    Intent intent =  new Intent(context, MAME4droid.class);
                    intent.putExtra("romName", currentItem.getName());
                    context.startActivity(intent);
                }else {
                    startDownloadGame(currentItem.getUrl(), currentItem.getName(), holder);
                }

            }
        });

        holder.hbtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomUtils.soundEffect(context);
                deleteRome(currentItem.getName(),holder);

            }
        });

    }

    @Override
    public int getItemCount() {
        return RecyclerList.size();
    }

    /**
     * The dialog is reused for every download. It runs horizontal 0–100 and can't be dismissed by
     * the user, so only the download's end (success, failure or removal) closes it.
     */
    public void CreateDialog()
    {
        pDialog.setMessage("Downloading game. Please wait...");
        pDialog.setIndeterminate(false);
        pDialog.setMax(100);
        pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pDialog.setCancelable(false);
    }

    /**
     * Does nothing but show a toast when offline. Otherwise it shows the dialog, enqueues the
     * request and starts a thread that loops until the request succeeds, fails or disappears.
     */
    private void startDownloadGame(String url, final String rName, final RecyclerViewHolder holder)
    {
        if(isConnected())
        {
            Uri uri = Uri.parse(url);
            // This is the same file the request below writes to, so it is checked before anything
            // is enqueued. For example, with rName "../x", sdCardRoot/../x/roms/file resolves
            // outside the root, so a toast is shown and nothing is downloaded.
            File destination = new File(new File(sdCardRoot, rName + "/roms"), String.valueOf(uri.getLastPathSegment()));
            if (!isInsideRoot(destination)) {
                Toast.makeText(context, "Something Went Wrong, Try Again", Toast.LENGTH_LONG).show();
                return;
            }

            // The flag is cleared and the dialog is shown before the request is enqueued.
            isCompleted = false;
            CreateDialog();
            pDialog.show();

            final DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setVisibleInDownloadsUi(true);
            request.setTitle("Download files");
            request.setDescription("Please Wait...");
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // With rName "vhunt2.zip" and a URL ending in "vhunt2.zip" the target is
            // <files>/vhunt2.zip/roms/vhunt2.zip, which is the path checkRomIfExists looks for.
            // That check only matches when the URL's last segment equals the name.
            request.setDestinationInExternalFilesDir(context, rName + "/roms", uri.getLastPathSegment());

            // enqueue returns at once with the id used by the query below; the transfer runs in
            // the system service.
            downloadId = downloadManager.enqueue(request);

            // Poll the download manager until the download completes, updating the progress dialog
            new Thread(new Runnable() {
                @Override
                public void run() {

                    boolean downloading = true;

                    // Each pass runs a new query and closes its cursor at the end. The only ways
                    // out are a success, a failure or a removed download.
                    while (downloading) {
                        DownloadManager.Query q = new DownloadManager.Query();
                        q.setFilterById(downloadId);

                        Cursor cursor = downloadManager.query(q);
                        // The cursor holds a single row for this id. A removed download has no row
                        // and a failed one never succeeds, so either ends the polling and the dialog.
                        if (!cursor.moveToFirst() || cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_FAILED) {
                            cursor.close();
                            context.runOnUiThread(new Runnable() {
                                public void run() {
                                    pDialog.dismiss();
                                }
                            });
                            return;
                        }

                        long bytes_downloaded = cursor.getInt(cursor
                                .getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                        long bytes_total = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));

                        if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {

                            // The success pass still posts the final progress and closes the
                            // cursor before the loop condition stops it.
                            downloading = false;
                            // checkRomIfExists changes the button background of a view, so it and
                            // the dismiss are posted to the UI thread.
                            context.runOnUiThread(new Runnable() {
                                public void run() {
                                    checkRomIfExists(rName, holder);
                                    pDialog.dismiss();
                                }
                            });
                        }

                        // The percent is truncated: 5,000,000 of 22,000,000 bytes gives
                        // 500,000,000 / 22,000,000 = 22. While the total size is still unknown it
                        // stays 0.
                        final int dl_progress = bytes_total > 0 ? (int) ((bytes_downloaded * 100L) / bytes_total) : 0;

                        context.runOnUiThread(new Runnable() {
                            public void run() {
                                pDialog.setProgress(dl_progress);
                            }
                        });

                        cursor.close();
                    }

                }
            }).start();
        }
        else
        {
            // Offline, no request is made and the dialog is never shown.
            Toast.makeText(context, "No internet connection", Toast.LENGTH_LONG).show();

        }


    }

    private void deleteRome(String name, final RecyclerViewHolder holder)
    {
        // This is the same path checkRomIfExists uses. It is built by string joining, so the name
        // must not contain separators that leave the root.
        File file = new File(sdCardRoot + "/" + name + "/roms/" + name);
        if(!isInsideRoot(file) || !file.exists())
        {
            Toast.makeText(context, "game doesn't exist", Toast.LENGTH_LONG).show();
            return ;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Delete GAME");
        builder.setIcon(R.drawable.bin);
        builder.setMessage("Are you sure you want to delete this game ?");
        builder.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which)             {
                // Only the rom file is removed; the name/roms directories stay. On success the
                // button goes back to the download image, because checkRomIfExists never resets
                // it.
                if (file.delete()) {
                    Toast.makeText(context, "The game has been deleted", Toast.LENGTH_LONG).show();
                    holder.hbtnStart.setBackgroundResource(R.drawable.btn_download);

                } else {
                    Toast.makeText(context, "Something Went Wrong, Try Again", Toast.LENGTH_LONG).show();
                }

            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which)             {
            }
        });
        AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * Returns true and sets the play background only when the file exists inside the root. On
     * false the background is left as it is.
     */
    public boolean checkRomIfExists(String name, RecyclerViewHolder holder)
    {

        File file = new File(sdCardRoot, name+"/roms/"+name);
        if(isInsideRoot(file) && file.exists()){
            holder.hbtnStart.setBackgroundResource(R.drawable.btn_play);
            return true;
        }

        return false;

    }

    /**
     * Canonical paths resolve ".." and symbolic links first. Requiring the trailing separator
     * rejects the root itself and siblings that share its prefix: for root /a/files, the path
     * /a/files2/x starts with "/a/files" but not "/a/files/". An IOException counts as outside.
     */
    private boolean isInsideRoot(File file)
    {
        try {
            String root = new File(String.valueOf(sdCardRoot)).getCanonicalPath();
            return file.getCanonicalPath().startsWith(root + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Only the Wi-Fi and mobile network types are checked; any other connection counts as offline
     * here.
     */
    public boolean isConnected(){
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        return (wifi != null && wifi.isAvailable() && wifi.isConnected()) ||
                ( mobile != null && mobile.isAvailable() && mobile.isConnected());


    }

    /**
     * Makes the loading overlay passed to the constructor visible; stopAnim hides it again.
     */
    void startAnim()
    {
        relative_loading.setVisibility(View.VISIBLE);
    }


    void stopAnim()
    {
        relative_loading.setVisibility(View.GONE);
    }



}
