/*
 * Drawing board around a PaletteView. onCreate makes this activity the PaletteView's callback and
 * gives each tool its listener, with a colour picker for the pen colour and a seek-bar dialog for
 * the size. As callback, onStateChanged enables undo and redo only while the drawn and removed
 * lists hold entries. SaveClickListener renders the board onto white as a PNG in the public
 * Pictures folder and has the media scanner index it, which is the same folder
 * WallpaperSavedListActivity lists.
 */
package com.base.toolslibrary.activity.draw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.base.toolslibrary.view.PaletteView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.jiali.suishoudrawer.R;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import base.BaseActivity;
import drawactivity.ClearClickListener;
import drawactivity.DrawBackClickListener;
import drawactivity.DrawDialogShowListener;
import drawactivity.DrawModeClickListener;
import drawactivity.EraserClickListener;
import drawactivity.MediaScanListener;
import drawactivity.PenColorListener;
import drawactivity.RedoClickListener;
import drawactivity.UndoClickListener;

/**
 * Drawing board: a PaletteView with undo, redo, clear, draw/eraser mode, pen colour and size, and
 * saving as PNG into the pictures folder.
 */
public class DrawActivity extends BaseActivity implements PaletteView.Callback {
    public PaletteView paletteView;
    public CardView drawCard;
    public CardView eraserCard;
    /**
     * Starting pen size, which also seeds the size seek bar; that bar runs from 0 to 60.
     */
    public int penSize = 10;
    private View undoView;
    private View redoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_board);
        paletteView = findViewById(R.id.paletteView);
        paletteView.callback = this;
        drawCard = findViewById(R.id.drawCard);
        eraserCard = findViewById(R.id.eraserCard);
        undoView = findViewById(R.id.undoView);
        redoView = findViewById(R.id.redoView);
        drawCard.setOnClickListener(new DrawModeClickListener(this, 0));
        eraserCard.setOnClickListener(new EraserClickListener(this, 0));
        undoView.setOnClickListener(new UndoClickListener(this, 0));
        redoView.setOnClickListener(new RedoClickListener(this, 0));
        findViewById(R.id.clearView).setOnClickListener(new ClearClickListener(this, 0));
        findViewById(R.id.drawBack).setOnClickListener(new DrawBackClickListener(this, 0));
        findViewById(R.id.saveView).setOnClickListener(new SaveClickListener(this));
        findViewById(R.id.penColorView).setOnClickListener(v -> ColorPickerDialogBuilder.with(this).setTitle("画笔颜色")
                .setPositiveButton("确定", new PenColorListener(this)).setNegativeButton("取消", null).build().show());
        findViewById(R.id.penSizeView).setOnClickListener(v -> showPenSizeDialog());
        // Called once here so the undo and redo buttons start in step with the palette's lists
        // before any change is reported.
        onStateChanged();
    }

    private void showPenSizeDialog() {
        DiscreteSeekBar seekBar = new DiscreteSeekBar(this);
        seekBar.setMax(60);
        seekBar.setProgress(penSize);
        // The dialog buttons carry no handler of their own; the dialog and seek bar go to
        // DrawDialogShowListener, set before show so it runs when the dialog appears.
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("画笔粗细").setView(seekBar)
                .setPositiveButton("确定", null).setNegativeButton("取消", null).create();
        dialog.setOnShowListener(new DrawDialogShowListener(this, dialog, seekBar));
        dialog.show();
    }

    @Override
    public void onStateChanged() {
        // A null list counts as empty: undo needs at least one drawn item, and redo needs at least
        // one removed item.
        undoView.setEnabled(paletteView.drawingList != null && !paletteView.drawingList.isEmpty());
        redoView.setEnabled(paletteView.removedList != null && !paletteView.removedList.isEmpty());
    }

    /** Save button: writes the drawing as PNG into the pictures folder, then has it media-scanned. */
    public static final class SaveClickListener implements View.OnClickListener {
        public final DrawActivity activity;

        public SaveClickListener(DrawActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            PaletteView paletteView = activity.paletteView;
            // Sized to the view as laid out, so the saved image matches the board on screen.
            Bitmap bitmap = Bitmap.createBitmap(paletteView.getWidth(), paletteView.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // White is drawn first because PNG keeps alpha; otherwise unpainted areas would be
            // saved transparent.
            canvas.drawColor(Color.WHITE);
            paletteView.draw(canvas);
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            File file = new File(dir, "draw_" + System.currentTimeMillis() + ".png");
            // The folder must exist before FileOutputStream opens the file, or the open fails.
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                // On a write error, only a toast is shown and the media scan is skipped.
                Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
                return;
            }
            // Scanning indexes the new file in the media store; MediaScanListener receives the
            // path and is called when the scan completes.
            MediaScannerConnection.scanFile(activity, new String[]{file.getPath()}, null,
                    new MediaScanListener(this, file.getPath()));
        }
    }
}
