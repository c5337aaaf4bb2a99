// Stand-in for Android Image Cropper's CropImageView (com.theartofdev.edmodo:android-image-cropper 2.8), which no
// registry serves. A view that loads an image from a Uri (turned upright by its EXIF orientation), shows it with a
// crop window the user can drag and resize from its corners (square when the aspect ratio is fixed), rotates and
// flips it, and crops it off the main thread.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CropImageView extends View {

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    public static class CropResult {
        private final Uri originalUri;
        private final Bitmap bitmap;
        private final Exception error;

        CropResult(Uri originalUri, Bitmap bitmap, Exception error) {
            this.originalUri = originalUri;
            this.bitmap = bitmap;
            this.error = error;
        }

        public Uri getOriginalUri() {
            return originalUri;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public boolean isSuccessful() {
            return error == null;
        }
    }

    private static final int MAX_SIDE = 2048;
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private final Matrix imageToView = new Matrix();
    private final Matrix viewToImage = new Matrix();
    private final float touchSlop;

    private OnCropImageCompleteListener onCropImageCompleteListener;
    private Uri imageUri;
    private Bitmap bitmap;
    private final RectF cropRect = new RectF();   // in bitmap pixels
    private boolean fixedAspectRatio;
    private int dragCorner = -1;                   // 0..3 = corner, 4 = whole window
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        touchSlop = 24 * density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(Color.WHITE);
        shadePaint.setColor(0x99000000);
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        onCropImageCompleteListener = listener;
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
        resetCropRect();
    }

    public void setImageUriAsync(final Uri uri) {
        final Context context = getContext().getApplicationContext();
        WORKER.execute(() -> {
            Bitmap loaded = null;
            try {
                loaded = decode(context, uri);
            } catch (Exception e) {
                // nothing to show: the view stays empty, as the library leaves it
            }
            final Bitmap result = loaded;
            mainHandler.post(() -> {
                imageUri = uri;
                bitmap = result;
                resetCropRect();
            });
        });
    }

    public void rotateImage(int degrees) {
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees);
        transform(matrix);
    }

    public void flipImageHorizontally() {
        Matrix matrix = new Matrix();
        matrix.setScale(-1, 1);
        transform(matrix);
    }

    public void flipImageVertically() {
        Matrix matrix = new Matrix();
        matrix.setScale(1, -1);
        transform(matrix);
    }

    public void getCroppedImageAsync() {
        final Bitmap source = bitmap;
        if (source == null) return;
        final Uri uri = imageUri;
        final RectF rect = new RectF(cropRect);
        WORKER.execute(() -> {
            CropResult result;
            try {
                int left = Math.max(0, Math.round(rect.left));
                int top = Math.max(0, Math.round(rect.top));
                int width = Math.min(source.getWidth() - left, Math.round(rect.width()));
                int height = Math.min(source.getHeight() - top, Math.round(rect.height()));
                result = new CropResult(uri, Bitmap.createBitmap(source, left, top, width, height), null);
            } catch (Exception e) {
                result = new CropResult(uri, null, e);
            }
            final CropResult done = result;
            mainHandler.post(() -> {
                if (onCropImageCompleteListener != null) onCropImageCompleteListener.onCropImageComplete(this, done);
            });
        });
    }

    private static Bitmap decode(Context context, Uri uri) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) options.inSampleSize *= 2;
        options.inJustDecodeBounds = false;
        Bitmap decoded;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            decoded = BitmapFactory.decodeStream(in, null, options);
        }
        if (decoded == null) throw new IllegalArgumentException("Not an image: " + uri);
        int orientation;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        }
        Matrix upright = new Matrix();
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90: upright.setRotate(90); break;
            case ExifInterface.ORIENTATION_ROTATE_180: upright.setRotate(180); break;
            case ExifInterface.ORIENTATION_ROTATE_270: upright.setRotate(270); break;
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL: upright.setScale(-1, 1); break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL: upright.setScale(1, -1); break;
            default: return decoded;
        }
        return Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), upright, true);
    }

    /** Applies matrix to the image and carries the crop window along with it. */
    private void transform(Matrix matrix) {
        if (bitmap == null) return;
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(bounds);
        matrix.postTranslate(-bounds.left, -bounds.top);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        matrix.mapRect(cropRect);
        invalidate();
    }

    private void resetCropRect() {
        if (bitmap == null) {
            cropRect.setEmpty();
        } else if (fixedAspectRatio) {
            float side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            float left = (bitmap.getWidth() - side) / 2f;
            float top = (bitmap.getHeight() - side) / 2f;
            cropRect.set(left, top, left + side, top + side);
        } else {
            cropRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) return;
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        imageToView.setScale(scale, scale);
        imageToView.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f, (getHeight() - bitmap.getHeight() * scale) / 2f);
        imageToView.invert(viewToImage);
        canvas.drawBitmap(bitmap, imageToView, bitmapPaint);

        RectF window = new RectF(cropRect);
        imageToView.mapRect(window);
        Path shade = new Path();
        shade.setFillType(Path.FillType.EVEN_ODD);
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        imageToView.mapRect(image);
        shade.addRect(image, Path.Direction.CW);
        shade.addRect(window, Path.Direction.CW);
        canvas.drawPath(shade, shadePaint);
        canvas.drawRect(window, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return false;
        float[] point = {event.getX(), event.getY()};
        viewToImage.mapPoints(point);
        float x = point[0], y = point[1];
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragCorner = cornerAt(event.getX(), event.getY());
                if (dragCorner < 0 && cropRect.contains(x, y)) dragCorner = 4;
                lastX = x;
                lastY = y;
                return dragCorner >= 0;
            case MotionEvent.ACTION_MOVE:
                if (dragCorner == 4) {
                    float dx = Math.max(-cropRect.left, Math.min(bitmap.getWidth() - cropRect.right, x - lastX));
                    float dy = Math.max(-cropRect.top, Math.min(bitmap.getHeight() - cropRect.bottom, y - lastY));
                    cropRect.offset(dx, dy);
                } else if (dragCorner >= 0) {
                    moveCorner(dragCorner, Math.max(0, Math.min(bitmap.getWidth(), x)), Math.max(0, Math.min(bitmap.getHeight(), y)));
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            default:
                dragCorner = -1;
                return true;
        }
    }

    /** Corner under the finger (0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left), or -1. */
    private int cornerAt(float viewX, float viewY) {
        RectF window = new RectF(cropRect);
        imageToView.mapRect(window);
        float[][] corners = {{window.left, window.top}, {window.right, window.top}, {window.right, window.bottom}, {window.left, window.bottom}};
        for (int i = 0; i < corners.length; i++) {
            if (Math.hypot(viewX - corners[i][0], viewY - corners[i][1]) <= touchSlop) return i;
        }
        return -1;
    }

    private void moveCorner(int corner, float x, float y) {
        float minSide = Math.min(bitmap.getWidth(), bitmap.getHeight()) / 10f;
        float anchorX = corner == 0 || corner == 3 ? cropRect.right : cropRect.left;
        float anchorY = corner == 0 || corner == 1 ? cropRect.bottom : cropRect.top;
        float width = Math.max(minSide, Math.abs(x - anchorX));
        float height = Math.max(minSide, Math.abs(y - anchorY));
        if (fixedAspectRatio) width = height = Math.min(width, height);
        float left = corner == 0 || corner == 3 ? anchorX - width : anchorX;
        float top = corner == 0 || corner == 1 ? anchorY - height : anchorY;
        RectF moved = new RectF(left, top, left + width, top + height);
        if (moved.left >= 0 && moved.top >= 0 && moved.right <= bitmap.getWidth() && moved.bottom <= bitmap.getHeight()) cropRect.set(moved);
    }
}
