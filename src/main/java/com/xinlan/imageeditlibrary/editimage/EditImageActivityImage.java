package com.xinlan.imageeditlibrary.editimage;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.xinlan.imageeditlibrary.ImageBaseActivity;
import com.xinlan.imageeditlibrary.databinding.ActivityImageEditBinding;
import com.xinlan.imageeditlibrary.databinding.FragmentEditImageAddTextBinding;
import com.xinlan.imageeditlibrary.databinding.FragmentEditImageCropBinding;
import com.xinlan.imageeditlibrary.databinding.FragmentEditImageMainMenuBinding;
import com.xinlan.imageeditlibrary.databinding.FragmentEditImageRotateBinding;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 图片编辑：读 FILE_PATH 的图片，可裁剪、旋转、加文字、画笔，支持撤销/重做；
 * 保存时写到 EXTRA_OUTPUT 路径并以 RESULT_OK 返回（结果 Intent 带 EXTRA_OUTPUT 和 IMAGE_IS_EDIT）。
 */
public class EditImageActivityImage extends ImageBaseActivity {

    public static final String FILE_PATH = "file_path";
    public static final String EXTRA_OUTPUT = "extra_output";
    public static final String IMAGE_IS_EDIT = "image_is_edit";

    static final int MODE_NONE = 0, MODE_CROP = 1, MODE_ROTATE = 2, MODE_TEXT = 3, MODE_PAINT = 4;
    private static final int MAX_SIDE = 2048;
    private static final int MAX_HISTORY = 10;
    private static final int[] COLORS = {Color.WHITE, Color.BLACK, 0xFFFF3B30, 0xFFFF9500,
            0xFFFFCC00, 0xFF34C759, 0xFF007AFF, 0xFFAF52DE};
    private static final String[] RATIO_NAMES = {"自由", "1:1", "3:4", "4:3", "9:16", "16:9"};
    private static final float[] RATIOS = {0f, 1f, 3f / 4, 4f / 3, 9f / 16, 16f / 9};

    ActivityImageEditBinding binding;
    private FragmentEditImageMainMenuBinding menuBinding;
    private FragmentEditImageCropBinding cropBinding;
    private FragmentEditImageRotateBinding rotateBinding;
    private FragmentEditImageAddTextBinding textBinding;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final List<Bitmap> history = new ArrayList<>();
    private int historyIndex = -1;
    private boolean historyTrimmed;
    private int mode = MODE_NONE;
    private int textColorIndex;
    private String filePath;
    private String savePath;
    private CharSequence defaultTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityImageEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        filePath = getIntent().getStringExtra(FILE_PATH);
        savePath = getIntent().getStringExtra(EXTRA_OUTPUT);
        if (filePath == null || savePath == null) {
            finish();
            return;
        }
        defaultTitle = binding.title.getText();
        initPanels();
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (mode != MODE_NONE) {
                    backToMain();
                } else {
                    setResult(RESULT_CANCELED);
                    finish();
                }
            }
        });
        binding.backBtn.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        binding.apply.setOnClickListener(v -> applyMode());
        binding.saveBtn.setOnClickListener(v -> save());
        binding.uodoBtn.setOnClickListener(v -> moveHistory(-1));
        binding.redoBtn.setOnClickListener(v -> moveHistory(1));
        backToMain();
        loadImage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        executor.shutdown();
    }

    private void initPanels() {
        ViewGroup pager = binding.bottomGallery;
        menuBinding = FragmentEditImageMainMenuBinding.inflate(getLayoutInflater(), pager, false);
        cropBinding = FragmentEditImageCropBinding.inflate(getLayoutInflater(), pager, false);
        rotateBinding = FragmentEditImageRotateBinding.inflate(getLayoutInflater(), pager, false);
        textBinding = FragmentEditImageAddTextBinding.inflate(getLayoutInflater(), pager, false);
        View[] pages = {menuBinding.getRoot(), cropBinding.getRoot(), rotateBinding.getRoot(),
                textBinding.getRoot(), createPaintPanel()};
        binding.bottomGallery.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(pages[position]);
                return pages[position];
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        binding.bottomGallery.setOffscreenPageLimit(pages.length);

        // 编辑器只提供裁剪、旋转、文字、画笔
        menuBinding.btnBeauty.setVisibility(View.GONE);
        menuBinding.btnFilter.setVisibility(View.GONE);
        menuBinding.btnStickers.setVisibility(View.GONE);
        binding.stickerPanel.setVisibility(View.GONE);
        menuBinding.btnCrop.setOnClickListener(v -> enterMode(MODE_CROP));
        menuBinding.btnRotate.setOnClickListener(v -> enterMode(MODE_ROTATE));
        menuBinding.btnText.setOnClickListener(v -> enterMode(MODE_TEXT));
        menuBinding.btnPaint.setOnClickListener(v -> enterMode(MODE_PAINT));
        cropBinding.backToMain.setOnClickListener(v -> backToMain());
        rotateBinding.backToMain.setOnClickListener(v -> backToMain());
        textBinding.backToMain.setOnClickListener(v -> backToMain());

        for (int i = 0; i < RATIO_NAMES.length; i++) {
            final float ratio = RATIOS[i];
            TextView item = new TextView(this);
            item.setText(RATIO_NAMES[i]);
            item.setTextColor(Color.WHITE);
            item.setPadding(dp(12), dp(8), dp(12), dp(8));
            item.setOnClickListener(v -> {
                for (int j = 0; j < cropBinding.ratioListGroup.getChildCount(); j++) {
                    cropBinding.ratioListGroup.getChildAt(j).setSelected(false);
                }
                v.setSelected(true);
                binding.cropPanel.setRatioCropRect(imageRectIn(binding.cropPanel), ratio);
            });
            cropBinding.ratioListGroup.addView(item);
        }

        rotateBinding.rotateBar.setMax(360);
        rotateBinding.rotateBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.rotatePanel.rotateImage(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        textBinding.textInput.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.textStickerPanel.setText(s.toString());
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
            }
        });
        textBinding.checkAutoNewline.setOnCheckedChangeListener(
                (buttonView, isChecked) -> binding.textStickerPanel.setAutoNewline(isChecked));
        textBinding.textColor.setOnClickListener(v -> {
            textColorIndex = (textColorIndex + 1) % COLORS.length;
            applyTextColor();
        });
    }

    /** 画笔页：返回键和一排颜色 */
    private View createPaintPanel() {
        LinearLayout panel = new LinearLayout(this);
        panel.setOrientation(LinearLayout.HORIZONTAL);
        panel.setGravity(android.view.Gravity.CENTER_VERTICAL);
        ImageView back = new ImageView(this);
        if (cropBinding.backToMain.getDrawable() != null) {
            back.setImageDrawable(cropBinding.backToMain.getDrawable().getConstantState().newDrawable());
        }
        back.setPadding(dp(12), dp(12), dp(12), dp(12));
        back.setOnClickListener(v -> backToMain());
        panel.addView(back, new LinearLayout.LayoutParams(dp(48), dp(48)));
        for (int color : COLORS) {
            View dot = new View(this);
            dot.setBackgroundColor(color);
            dot.setOnClickListener(v -> binding.customPaintView.setColor(color));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(28), dp(28));
            lp.setMargins(dp(6), 0, dp(6), 0);
            panel.addView(dot, lp);
        }
        return panel;
    }

    private void applyTextColor() {
        textBinding.textColor.setBackgroundColor(COLORS[textColorIndex]);
        binding.textStickerPanel.setTextColor(COLORS[textColorIndex]);
    }

    private void loadImage() {
        Dialog dialog = getLoadingDialog(this, "图片加载中...", false);
        dialog.show();
        executor.execute(() -> {
            Bitmap bitmap = decode(filePath);
            runOnUiThread(() -> {
                dialog.dismiss();
                if (isFinishing()) {
                    return;
                }
                if (bitmap == null) {
                    setResult(RESULT_CANCELED);
                    finish();
                    return;
                }
                pushHistory(bitmap);
            });
        });
    }

    /** 按最长边不超过 MAX_SIDE 采样解码 */
    static Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        options.inMutable = true;
        return BitmapFactory.decodeFile(path, options);
    }

    Bitmap currentBitmap() {
        return historyIndex >= 0 ? history.get(historyIndex) : null;
    }

    private void pushHistory(Bitmap bitmap) {
        while (history.size() > historyIndex + 1) {
            history.remove(history.size() - 1);
        }
        history.add(bitmap);
        if (history.size() > MAX_HISTORY) {
            history.remove(0);
            historyTrimmed = true;
        }
        historyIndex = history.size() - 1;
        showCurrent();
    }

    private void moveHistory(int step) {
        int target = historyIndex + step;
        if (mode != MODE_NONE || target < 0 || target >= history.size()) {
            return;
        }
        historyIndex = target;
        showCurrent();
    }

    private void showCurrent() {
        binding.mainImage.setImageBitmap(currentBitmap());
        binding.uodoBtn.setEnabled(historyIndex > 0);
        binding.uodoBtn.setAlpha(historyIndex > 0 ? 1f : 0.4f);
        binding.redoBtn.setEnabled(historyIndex < history.size() - 1);
        binding.redoBtn.setAlpha(historyIndex < history.size() - 1 ? 1f : 0.4f);
    }

    void enterMode(int newMode) {
        if (currentBitmap() == null) {
            return;
        }
        mode = newMode;
        binding.mainImage.resetDisplay();
        binding.mainImage.setScaleEnabled(false);
        binding.bottomGallery.setCurrentItem(newMode, false);
        showApplyBar(true);
        switch (newMode) {
            case MODE_CROP:
                binding.title.setText("裁剪");
                binding.cropPanel.setVisibility(View.VISIBLE);
                binding.cropPanel.post(() -> binding.cropPanel.setCropRect(imageRectIn(binding.cropPanel)));
                break;
            case MODE_ROTATE:
                binding.title.setText("旋转");
                binding.mainImage.setVisibility(View.INVISIBLE);
                binding.rotatePanel.setVisibility(View.VISIBLE);
                binding.rotatePanel.addBit(currentBitmap());
                rotateBinding.rotateBar.setProgress(0);
                break;
            case MODE_TEXT:
                binding.title.setText("文字");
                textBinding.textInput.setText("");
                binding.textStickerPanel.resetPosition();
                binding.textStickerPanel.setAutoNewline(textBinding.checkAutoNewline.isChecked());
                applyTextColor();
                binding.textStickerPanel.setVisibility(View.VISIBLE);
                break;
            case MODE_PAINT:
                binding.title.setText("画笔");
                binding.customPaintView.reset();
                binding.customPaintView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    void backToMain() {
        mode = MODE_NONE;
        binding.cropPanel.setVisibility(View.GONE);
        binding.rotatePanel.setVisibility(View.GONE);
        binding.rotatePanel.reset();
        binding.textStickerPanel.setVisibility(View.GONE);
        binding.customPaintView.setVisibility(View.GONE);
        binding.mainImage.setVisibility(View.VISIBLE);
        binding.mainImage.setScaleEnabled(true);
        binding.bottomGallery.setCurrentItem(0, false);
        binding.title.setText(defaultTitle);
        showApplyBar(false);
    }

    /** 编辑中顶部显示“应用”，否则显示“保存”和撤销/重做 */
    private void showApplyBar(boolean show) {
        if (binding.bannerFlipper.getChildCount() > 1) {
            binding.bannerFlipper.setDisplayedChild(show ? 1 : 0);
        }
        binding.apply.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.saveBtn.setVisibility(show ? View.GONE : View.VISIBLE);
        binding.redoUodoPanel.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    void applyMode() {
        Bitmap src = currentBitmap();
        Bitmap result = null;
        if (src != null) {
            switch (mode) {
                case MODE_CROP:
                    result = crop(src);
                    break;
                case MODE_ROTATE:
                    result = rotate(src, binding.rotatePanel.getRotateAngle());
                    break;
                case MODE_TEXT:
                    if (!binding.textStickerPanel.getText().trim().isEmpty()) {
                        result = src.copy(Bitmap.Config.ARGB_8888, true);
                        Canvas canvas = new Canvas(result);
                        canvas.concat(viewToBitmap(binding.textStickerPanel));
                        binding.textStickerPanel.drawText(canvas);
                    }
                    break;
                case MODE_PAINT:
                    if (binding.customPaintView.hasPainted() && binding.customPaintView.getPaintBit() != null) {
                        result = src.copy(Bitmap.Config.ARGB_8888, true);
                        Canvas canvas = new Canvas(result);
                        canvas.concat(viewToBitmap(binding.customPaintView));
                        canvas.drawBitmap(binding.customPaintView.getPaintBit(), 0, 0, null);
                    }
                    break;
                default:
                    break;
            }
        }
        backToMain();
        if (result != null) {
            pushHistory(result);
        }
    }

    private Bitmap crop(Bitmap src) {
        RectF rect = binding.cropPanel.getCropRect();
        viewToBitmap(binding.cropPanel).mapRect(rect);
        Rect r = new Rect(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom));
        if (!r.intersect(0, 0, src.getWidth(), src.getHeight()) || r.isEmpty()) {
            return null;
        }
        if (r.width() == src.getWidth() && r.height() == src.getHeight()) {
            return null;
        }
        return Bitmap.createBitmap(src, r.left, r.top, r.width(), r.height());
    }

    static Bitmap rotate(Bitmap src, int angle) {
        if (angle % 360 == 0) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(angle);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    /** 编辑层坐标 -> 图片像素坐标 */
    private Matrix viewToBitmap(View layer) {
        int[] layerLoc = new int[2];
        int[] imageLoc = new int[2];
        layer.getLocationInWindow(layerLoc);
        binding.mainImage.getLocationInWindow(imageLoc);
        Matrix matrix = new Matrix();
        matrix.setTranslate(layerLoc[0] - imageLoc[0], layerLoc[1] - imageLoc[1]);
        Matrix inverse = new Matrix();
        binding.mainImage.getImageViewMatrix().invert(inverse);
        matrix.postConcat(inverse);
        return matrix;
    }

    /** 图片显示区域换算到某个编辑层的坐标 */
    private RectF imageRectIn(View layer) {
        int[] layerLoc = new int[2];
        int[] imageLoc = new int[2];
        layer.getLocationInWindow(layerLoc);
        binding.mainImage.getLocationInWindow(imageLoc);
        RectF rect = binding.mainImage.getBitmapRect();
        rect.offset(imageLoc[0] - layerLoc[0], imageLoc[1] - layerLoc[1]);
        return rect;
    }

    void save() {
        if (mode != MODE_NONE) {
            applyMode();
        }
        Bitmap bitmap = currentBitmap();
        if (bitmap == null) {
            return;
        }
        final boolean edited = historyIndex > 0 || historyTrimmed;
        Dialog dialog = getLoadingDialog(this, "图片保存中...", false);
        dialog.show();
        executor.execute(() -> {
            boolean ok;
            try {
                writeOutput(bitmap, edited);
                ok = true;
            } catch (IOException e) {
                ok = false;
            }
            final boolean success = ok;
            runOnUiThread(() -> {
                dialog.dismiss();
                if (!success) {
                    com.selrovio.commonlib.ToastUtilsKt.showToast("图片保存失败");
                    return;
                }
                Intent data = new Intent();
                data.putExtra(EXTRA_OUTPUT, savePath);
                data.putExtra(IMAGE_IS_EDIT, edited);
                setResult(RESULT_OK, data);
                finish();
            });
        });
    }

    /** 改过就把图片写到输出路径；没改过且路径不同则复制原文件 */
    private void writeOutput(Bitmap bitmap, boolean edited) throws IOException {
        File out = new File(savePath);
        File parent = out.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("mkdirs " + parent);
        }
        if (!edited) {
            if (!new File(filePath).getCanonicalPath().equals(out.getCanonicalPath())) {
                try (InputStream in = new FileInputStream(filePath); OutputStream os = new FileOutputStream(out)) {
                    byte[] buffer = new byte[16 * 1024];
                    int read;
                    while ((read = in.read(buffer)) > 0) {
                        os.write(buffer, 0, read);
                    }
                }
            }
            return;
        }
        Bitmap.CompressFormat format = savePath.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream os = new FileOutputStream(out)) {
            if (!bitmap.compress(format, 95, os)) {
                throw new IOException("compress " + savePath);
            }
        }
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }
}
