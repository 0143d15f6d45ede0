// Stand-in for the image-edit library's EditImageActivity (com.xinlan.imageeditlibrary, not
// served): shows the picture, turns it a quarter on each "Rotate", and on "Save" writes it to the
// destination path and returns its size as IMAGE_WIDTH / IMAGE_HEIGHT; "Cancel" returns
// RESULT_CANCELED.
package com.xinlan.imageeditlibrary.editimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Only rotation is offered here, while the library's screen also has filters, cropping, text,
 * stickers and drawing.
 */
public class EditImageActivity extends Activity {
    public static final String FILE_PATH = "file_path";
    public static final String EXTRA_OUTPUT = "extra_output";
    public static final String IMAGE_WIDTH = "IMAGE_WIDTH";
    public static final String IMAGE_HEIGHT = "IMAGE_HEIGHT";

    private Bitmap picture;
    private ImageView image;

    /** Opens the edit screen for the picture at src; the result comes back with requestCode. */
    public static void start(Activity context, String src, String dst, int requestCode) {
        Intent intent = new Intent(context, EditImageActivity.class);
        intent.putExtra(FILE_PATH, src);
        intent.putExtra(EXTRA_OUTPUT, dst);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        picture = BitmapFactory.decodeFile(getIntent().getStringExtra(FILE_PATH));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        image = new ImageView(this);
        image.setImageBitmap(picture);
        image.setAdjustViewBounds(true);
        root.addView(image, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout buttons = new LinearLayout(this);
        Button cancel = new Button(this);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> finishWith(RESULT_CANCELED, null));
        Button rotate = new Button(this);
        rotate.setText("Rotate");
        rotate.setOnClickListener(v -> rotate());
        Button save = new Button(this);
        save.setText("Save");
        save.setOnClickListener(v -> save());
        buttons.addView(cancel);
        buttons.addView(rotate);
        buttons.addView(save);
        root.addView(buttons);
        setContentView(root);
    }

    private void rotate() {
        if (picture == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(90f);
        picture = Bitmap.createBitmap(picture, 0, 0, picture.getWidth(), picture.getHeight(),
                matrix, true);
        image.setImageBitmap(picture);
    }

    private void save() {
        String output = getIntent().getStringExtra(EXTRA_OUTPUT);
        if (picture == null || output == null) {
            finishWith(RESULT_CANCELED, null);
            return;
        }
        File parent = new File(output).getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(output)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            finishWith(RESULT_CANCELED, null);
            return;
        }
        Intent result = new Intent();
        result.putExtra(FILE_PATH, getIntent().getStringExtra(FILE_PATH));
        result.putExtra(EXTRA_OUTPUT, output);
        result.putExtra(IMAGE_WIDTH, picture.getWidth());
        result.putExtra(IMAGE_HEIGHT, picture.getHeight());
        finishWith(RESULT_OK, result);
    }

    private void finishWith(int resultCode, Intent data) {
        setResult(resultCode, data);
        finish();
    }
}
