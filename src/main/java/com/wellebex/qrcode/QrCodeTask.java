/*
 * Renders, off the UI thread, one of three images: a barcode with its text label, a QR code with
 * an optional centered logo, or, when the format is null or unrecognized, a vertical stack of
 * barcode, label, divider and QR code. doInBackground resolves the sizes and builds each piece.
 * combineBitmaps then stacks the non-null pieces from top to bottom and centers each one
 * horizontally. onPreExecute and onPostExecute forward to the optional QrTaskListener, and any
 * exception during rendering yields a null bitmap that is reported as onQrTaskFail.
 */
package com.wellebex.qrcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.wellebex.R;
import com.wellebex.bridge.enums.SystemEnums.QRCodeTypeEnum;

import java.util.Hashtable;

public class QrCodeTask extends AsyncTask<Integer, Integer, Bitmap> {

    private Context context;
    private QrTaskListener listener;
    private String content;
    private String label;
    private String format;
    /**
     * A zero in qrSize, barcodeHeight or barcodeWidth makes doInBackground substitute a size
     * derived from the screen width.
     */
    private int qrSize;
    private int barcodeHeight;
    private int barcodeWidth;
    /**
     * Decoded on each QR render. If decoding yields null, the QR is drawn with no logo area.
     */
    private int logoRes;

    /**
     * 构造二维码或条形码异步任务，条形码显示文字与内容相同
     */
    public QrCodeTask(Context context,
                      QrTaskListener listener,
                      String content,
                      String format,
                      int size, int barcodeHeight,
                      int logoRes) {
        // The label repeats the content, and a barcodeWidth of 0 selects the default width derived
        // from the screen.
        this(context, listener, content, content, format, size, barcodeHeight, 0, logoRes);
    }

    /**
     * 构造二维码或条形码异步任务
     *
     * @param listener    异步任务的回调监听
     * @param content     二维码或条形码内容
     * @param label       条形码显示
     * @param format      编码模式 {@link QRCodeTypeEnum#getCodeType()}
     * @param qrSize      二维码大小
     * @param barcodeHeight 条形码高度
     * @param barcodeWidth 条形码宽度
     * @param logoRes 二维码的logo
     */
    public QrCodeTask(Context context,
                      QrTaskListener listener,
                      String content,
                      String label,
                      String format,
                      int qrSize,
                      int barcodeHeight, int barcodeWidth,
                      int logoRes) {
        this.context = context;
        this.listener = listener;
        this.content = content;
        this.label = label;
        this.format = format;
        this.qrSize = qrSize;
        this.barcodeHeight = barcodeHeight;
        this.barcodeWidth = barcodeWidth;
        this.logoRes = logoRes;
    }

    @Override
    protected void onPreExecute() {
        if (this.listener != null) {
            this.listener.onQrTaskStart();
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // With no listener, the result bitmap is discarded.
        if (this.listener == null) {
            return;
        }
        if (bitmap == null) {
            this.listener.onQrTaskFail();
        } else {
            this.listener.onQrTaskSuccess(bitmap);
        }
    }

    /**
     * params are not read; all inputs come from the constructor.
     */
    @Override
    protected Bitmap doInBackground(Integer... params) {
        Bitmap barcode = null;

        try {
            // Example for a 1080-pixel-wide screen with all sizes zero, using integer division:
            // qrSize is 972, barcodeHeight is 9720/40 = 243, and bcWidth is 972.
            int qrSize = 0;
            if (this.qrSize == 0) {
                qrSize = context.getResources().getDisplayMetrics().widthPixels * 9 / 10;
            } else {
                qrSize = this.qrSize;
            }
            int barcodeHeight = 0;
            if (this.barcodeHeight == 0) {
                barcodeHeight = context.getResources().getDisplayMetrics().widthPixels * 9 / 40;//h:w=9;40
            } else {
                barcodeHeight = this.barcodeHeight;
            }
            int bcWidth = 0;
            if (this.barcodeWidth == 0) {
                bcWidth = context.getResources().getDisplayMetrics().widthPixels * 9 / 10;
            } else {
                bcWidth = this.barcodeWidth;
            }
            int width = qrSize;
            Bitmap barcodeBitmap = null;
            Bitmap textBitMap = null;
            Bitmap separateBitMap = null;
            Bitmap qrBitmap = null;
            try {
                // A null format is turned into an exception so that it takes the same
                // combined-layout path as an unknown format.
                if (this.format == null) {
                    throw new NullPointerException();
                }
                if (this.format.equals(QRCodeTypeEnum.BAR.getCodeType())) {
                    width = bcWidth;
                    barcodeBitmap = createBarcodeBitmap(this.content, bcWidth, barcodeHeight);
                    textBitMap = createTextBitmap(context,
                            label,
                            bcWidth, getDimenSize(R.dimen.wellebex_zxing_small_space),
                            getDimenSize(R.dimen.wellebex_zxing_big_space));
                } else if (this.format.equals(QRCodeTypeEnum.QR.getCodeType())) {
                    width = qrSize;
                    qrBitmap = createQrWithLogo(this.content, qrSize, qrSize);
                } else {
                    throw new IllegalArgumentException();
                }
            } catch (Exception e) {
                // 未指定或无法识别的编码模式：条形码、文字、分割线和二维码一起生成
                width = qrSize;
                // Encoder exceptions from the branches above also land here, so a failed single
                // render is retried as the full combined layout. A second failure reaches the
                // outer catch, and the task returns null.
                qrBitmap = createQrWithLogo(this.content, qrSize, qrSize);
                barcodeBitmap = createBarcodeBitmap(this.content, bcWidth, barcodeHeight);
                textBitMap = createTextBitmap(context,
                        label,
                        bcWidth, getDimenSize(R.dimen.wellebex_zxing_small_space),
                        getDimenSize(R.dimen.wellebex_zxing_big_space));

                separateBitMap = createDividerBitmap(context, bcWidth);
                // The canvas takes the wider of the barcode and QR widths so that neither is
                // clipped. With the defaults above, both are 972.
                if (bcWidth >= qrSize) {
                    width = bcWidth;
                }
            }

            // Pieces left null are skipped, so a pure barcode or pure QR render uses only its own
            // bitmaps, in the order barcode, text, divider, QR.
            barcode = combineBitmaps(width, barcodeBitmap, textBitMap, separateBitMap, qrBitmap);
        } catch (Exception ignored) {
        }
        return barcode;
    }

    /**
     * 创建一个二维码图片
     */
    private Bitmap createQrWithLogo(final String codeStr, final int bitmapWidth, final int bitmapHeight) throws Exception {
        // The logo square is one fifth of the QR width. For 972 pixels, IMAGE_HALFWIDTH is 97 and
        // the logo is scaled to about 194 by 194.
        final int IMAGE_HALFWIDTH = bitmapWidth / 10;
        //获取图片资源
        Bitmap mBitmap = BitmapFactory.decodeResource(context.getResources(), logoRes);
        if (mBitmap != null) {
            int bmpWidth = mBitmap.getWidth();
            int bmpHeight = mBitmap.getHeight();

            // 缩放图片的尺寸
            float scaleWidth = (float) (IMAGE_HALFWIDTH * 2) / bmpWidth;
            float scaleHeight = (float) (IMAGE_HALFWIDTH * 2) / bmpHeight;

            // 产生reSized后的Bitmap对象
            Matrix matrix = new Matrix();
            matrix.setScale(scaleWidth, scaleHeight);
            mBitmap = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), matrix, false);
        }

        //二维码的参数设置
        Hashtable<EncodeHintType, Object> hst = new Hashtable<>();
        hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);//设置二维码容错级别，这里使用最高级H级
        hst.put(EncodeHintType.CHARACTER_SET, "utf-8");//设置二维码字符类型
        //生成二维码，二维码中间空出一块图片来放置自定义的logo
        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix matrix = writer.encode(codeStr, BarcodeFormat.QR_CODE, bitmapWidth, bitmapHeight, hst);
        //将生成的二维码写入bitmap，二维码中间需要留一块用来放logo
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int halfWidth = width / 2;
        int halfHeight = height / 2;
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The bounds are strict. With halfWidth 486 and IMAGE_HALFWIDTH 97, logo pixels
                // cover x from 390 to 582 and are read from logo columns 1 to 193, inside the
                // 194-wide logo.
                if (mBitmap != null
                        && x > halfWidth - IMAGE_HALFWIDTH && x < halfWidth + IMAGE_HALFWIDTH
                        && y > halfHeight - IMAGE_HALFWIDTH && y < halfHeight + IMAGE_HALFWIDTH) {
                    //留出logo区域，将图片写入中间
                    pixels[y * width + x] = mBitmap.getPixel(x - halfWidth + IMAGE_HALFWIDTH, y - halfHeight + IMAGE_HALFWIDTH);
                } else {
                    //不是logo区域，将像素点写入
                    pixels[y * width + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // pixels is row-major with stride width, matching the index y * width + x used above.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * 创建条形码图片
     *
     * @param content      内容
     * @param bitmapWidth  条形码宽度
     * @param bitmapHeight 条形码高度
     */
    private Bitmap createBarcodeBitmap(String content, int bitmapWidth, int bitmapHeight) throws Exception {
        //条形码的参数设置
        Hashtable<EncodeHintType, Object> hst = new Hashtable<>();
        hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);//设置容错级别，这里使用最高级H级
        hst.put(EncodeHintType.CHARACTER_SET, "utf-8");//设置字符类型
        //生成条码
        MultiFormatWriter writer = new MultiFormatWriter();
        // CODE_128 is one-dimensional, so each row of the matrix repeats the same bar pattern,
        // stretched to bitmapHeight.
        BitMatrix matrix = writer.encode(content, BarcodeFormat.CODE_128, bitmapWidth, bitmapHeight, hst);
        //将生成的条形码写入bitmap
        int width = matrix.getWidth();
        int height = matrix.getHeight();

        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        // As with the QR code, the bitmap uses the matrix's reported size.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * description:创建一个textview，动态设置text 或 设置样式 最后生成一张图
     * 该图可以不需要显示
     * 目的是获取到你textview的解析 drawingCache
     * 最后返回
     *
     * @param context      上下文
     * @param content      需要设置的文本
     * @param bitmapWidth  图的宽度
     * @param topPadding   上边距
     * @param buttomPadding 下边距
     */
    private Bitmap createTextBitmap(Context context, String content, int bitmapWidth, int topPadding, int buttomPadding) throws Exception {
        TextView textView = new TextView(context);
        textView.setText(content);
        // setWidth fixes the view width, so the UNSPECIFIED measure below keeps bitmapWidth, and
        // only the height depends on the text and padding.
        textView.setWidth(bitmapWidth);
        textView.setPadding(0, topPadding, 0, buttomPadding);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setDrawingCacheEnabled(true);
        textView.setTextColor(Color.BLACK);
        textView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // Layout must follow measure so the view has bounds before buildDrawingCache renders it.
        // getDrawingCache then returns that rendered bitmap.
        textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());
        textView.buildDrawingCache();
        return textView.getDrawingCache();
    }

    /**
     * 创建分割线图片
     *
     * @param bitmapWidth 条形码宽度
     */
    private Bitmap createDividerBitmap(Context context, int bitmapWidth) throws Exception {
        TextView textView = new TextView(context);
        textView.setWidth(bitmapWidth);
        // A view one pixel high, filled with the divider color, is rendered the same way as the
        // text view.
        textView.setHeight(1);
        textView.setBackgroundColor(context.getResources().getColor(R.color.zxing_color_divide_deeper));
        textView.setDrawingCacheEnabled(true);
        textView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());
        textView.buildDrawingCache();
        return textView.getDrawingCache();
    }

    /**
     * 合并多张图片
     *
     * @param width   宽度
     * @param bitmaps 图片bitmap
     */
    private Bitmap combineBitmaps(int width, Bitmap... bitmaps) throws Exception {
        // An all-null set is not caught here. The summed height is 0, createBitmap then throws,
        // and doInBackground returns null.
        if (bitmaps == null || bitmaps.length == 0) {
            return null;
        }
        int height = 0;
        // Total height is the sum of the non-null piece heights, for example 243 + label + 1 + 972
        // in the combined layout.
        for (int i = 0; i < bitmaps.length; i++) {
            height += bitmaps[i] != null ? bitmaps[i].getHeight() : 0;
        }

        // The combined image uses ARGB_4444, unlike the ARGB_8888 pieces drawn into it.
        Bitmap combineBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(combineBitmap);
        for (int i = 0; i < bitmaps.length; i++) {
            if (bitmaps[i] != null) {
                int startHeight = 0;
                // Each piece starts below the heights of all non-null pieces before it.
                for (int j = 0; j < i; j++) {
                    startHeight += bitmaps[j] != null ? bitmaps[j].getHeight() : 0;
                }
                // Each piece is centered horizontally. A 972-wide piece on a 972 canvas starts at
                // x 0, and a narrower piece gets half the leftover width on each side.
                int startWidth = (width - bitmaps[i].getWidth()) / 2;
                canvas.drawBitmap(bitmaps[i], startWidth, startHeight, null);
            }
        }
        canvas.save();
        canvas.restore();
        return combineBitmap;
    }

    /**
     * 获取对应尺寸资源id的实际像素值
     */
    private int getDimenSize(int res) {
        // Converts a dimension resource to whole pixels for the current display.
        return context.getResources().getDimensionPixelSize(res);
    }

    /**
     * Callbacks run on the UI thread through onPreExecute and onPostExecute. Start comes before
     * rendering, then success with the bitmap or fail when it is null.
     */
    public interface QrTaskListener {
        void onQrTaskStart();

        void onQrTaskSuccess(Bitmap bitmap);

        void onQrTaskFail();
    }
}
