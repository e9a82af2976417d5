package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.lansabex.common.util.HardeningException;
import com.lansabex.meeting.common.BaseCompatActivity;

import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**************************************************************************
 *                                                                        *
 * GraphicUtil                                                            *
 *                                                                        *
 *************************************************************************/

public class GraphicUtil {

	/**
	 * Interface for notifying image loading events.
	 */
	public static interface ImageLoadListener {

		/**
		 * Called when an image has been loaded.
		 *
		 * @param url the URL of the image
		 * @param bitmap the bitmap containing the image
		 */
		void onImageLoaded(String url, Bitmap bitmap);
	}

	public static final Paint maskPaint  = new Paint();

	static {
		// Setup the bitmap masking paint
		maskPaint.setDither(true);
		// DST_IN keeps destination pixels only where the drawn source is opaque, so this paint
		// cuts an existing image to a mask's shape.
		maskPaint.setFilterBitmap(false);
		maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
	}

	/**
	 * A cache mapping bitmap resource identifiers to bitmaps themselves.
	 */
	public static final SparseArray<Bitmap> bitmapCache = new SparseArray<Bitmap>();

	/**
	 * A collection of bitmap image loading task that are in progress.
	 */
	public static ConcurrentHashMap<String, BitmapLoadTask> pendingLoads = new ConcurrentHashMap<String, BitmapLoadTask>();

	public static int getAppDimensionPx(int resId) {
		return AppContext2.context.getResources().getDimensionPixelSize(resId);
	}

	public static int getDimensionPx(Context context, int resId) {
		return context.getResources().getDimensionPixelSize(resId);
	}

	/**
	 * Scales a value by the screen density.
	 *
	 * @param value the value to scale
	 * @return the scaled value
	 */
	public static float scaleByDensity(float value) {
		// For example, a density of 2.0 turns 15 into 30.0.
		return (value * AppContext2.context.getResources().getDisplayMetrics().density);
	}

	/**
	 * Converts DP metric into device specific PX.
	 *
	 * @param dpValue
	 *            DP to be scaled
	 * @return scaled PX for GUI rendering
	 */
	public static int dpToPx(int dpValue) {
		float scale = AppContext2.context.getResources().getDisplayMetrics().density;
		// Rounds to the nearest pixel. For example, 15dp at a density of 1.5 gives 22.5, which
		// rounds to 23px.
		int pxValue = Math.round((float) dpValue * scale);
		return pxValue;
	}

	public static int dpToPxWithContext(Context context, int dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		int pxValue = Math.round((float) dpValue * scale);
		return pxValue;
	}

	/**
	 * Loads a bitmap from a resource, checking for it in an internal cache first.
	 *
	 * @param context the context to use
	 * @param id the bitmap resource identifier
	 * @return the loaded bitmap
	 */

	public static Bitmap loadCachedBitmap(Context context, int id) {
		// The cache has no size limit and no eviction, and it is not synchronized. Every resource
		// loaded here stays in memory.
		Bitmap bitmap = bitmapCache.get(id);

		if (bitmap == null) {
			bitmap = BitmapFactory.decodeResource(context.getResources(), id);
			// A failed decode stores null, so the decode is tried again on the next call.
			bitmapCache.put(id, bitmap);
		}

		return bitmap;
	}

	/**
	 * Creates an image of the specified with and height from a nine-patched image.
	 *
	 * @param resource the nine-patched bitmap resource
	 * @param width the desired width of the created image
	 * @param height the desired height of the created image
	 * @param context the context to use
	 * @return a scaled image formed from the nine-patched bitmap resource
	 */
	public static Bitmap createNinePatchBitmap(int resource, int width, int height, Context context) {
		Bitmap source = BitmapFactory.decodeResource(context.getResources(), resource);
		Bitmap target = null;

		if (source == null) {
			return null;
		}

		byte[] chunks = source.getNinePatchChunk();

		// A bitmap without a nine-patch chunk is returned unscaled, at its own size.
		if (chunks == null) {
			return source;
		}

		// Create a drawable to scale the tile bitmap into a rectangle the size of the entire canvas
		NinePatchDrawable drawable = new NinePatchDrawable(context.getResources(), source, chunks, new Rect(), null);
		drawable.setBounds(0, 0, width, height);

		// Create and clear the target bitmap
		try {
			target = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		}
		catch (IllegalArgumentException error) {
		}
		catch (OutOfMemoryError error) {
		}
		// A second allocation is tried once after a failure. If both fail, the method returns
		// null.
		if (target == null) {
			try {
				target = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			}
			catch (IllegalArgumentException error) {
			}
			catch (OutOfMemoryError error) {
			}
		}

		// Draw the drawable into the target bitmap
		if (target != null) {
			drawable.draw(new Canvas(target));
		}

		return target;
	}


	public static void loadImage(final String imageUrl, final ImageLoadListener listener) {
		// A null imageUrl throws here, because trim() is called before the emptiness check.
		if (TextUtils.isEmpty(imageUrl.trim())){
			return;
		}

		ImageRequest cachedRequest = BitmapCacheManager.getInstance().getBitmap(imageUrl);

		boolean isCacheExpired = false;

		// A cached entry counts as stale when it has no Last-Modified label or is more than 600000
		// ms (10 minutes) old.
		if(null != cachedRequest) {
			// 1. 있는 이미지 10분이 지나지 않았으면
			// 2. LM-HEADER 값이 없으면 10분이 지났다고 판명한다.
			isCacheExpired =
					(TextUtils.isEmpty(cachedRequest.label)
							|| (System.currentTimeMillis() - cachedRequest.lastUpdated) > 600000L);
		}

		if ((cachedRequest == null) || isCacheExpired) {
			// Check if image is already loading
			BitmapLoadTask task = pendingLoads.get(imageUrl);

			// If the load for this URL is still in progress, the listener joins it. If the task
			// has already finished, or the listener is already registered, a new task is started.
			if (task != null && BitmapLoadTask.tryAddListener(task, listener)) {
				return;
			}

			// Start a new image loading task
			task = new BitmapLoadTask(imageUrl);
			BitmapLoadTask.tryAddListener(task, listener);
			// The new task is never put in pendingLoads here, so another caller for the same URL
			// will not find it.
			task.execute();
		}
		else {
			// The cached image is still fresh
			listener.onImageLoaded(imageUrl, cachedRequest.thumbnail);

		}
	}

	public static Bitmap centerCrop(Bitmap bitmap, int width, int height) {
		// These values compare aspect ratios without dividing. For example, 400x200 into 100x100
		// gives 40000 against 20000, so the source is wider.
		int biScale = bitmap.getWidth() * height;
		int scScale = bitmap.getHeight() * width;

		Bitmap target;

		try {
			target = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		}
		catch (IllegalArgumentException error) {
			target = null;
		}
		catch (OutOfMemoryError error) {
			target = null;
		}
		if (target == null) {
			try {
				target = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			}
			catch (IllegalArgumentException error) {
				target = null;
			}
			catch (OutOfMemoryError error) {
				target = null;
			}
		}

		if (target != null) {
			Canvas canvas = new Canvas(target);
			if (biScale == scScale) {
				// Input rectangle exactly matches output rectangle
				Rect fullBitmap = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
				Rect fullCanvas = new Rect(0, 0, width, height);
				canvas.drawBitmap(bitmap, fullBitmap, fullCanvas, null);
			}
			else {
				if (biScale > scScale) {
					// Input rectangle is wider than output rectangle
					float scaleRatio = (float) height / (float) bitmap.getHeight();
					int scaledWidth = (int) ((float) bitmap.getWidth() * scaleRatio);
					// The source is scaled to the target height and the overflow is split evenly.
					// For example, 400x200 into 100x100 scales to 200 wide with a margin of 50,
					// which draws from -50 to 150.
					int horizontalMargin = (scaledWidth - width) / 2;

					Rect source = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
					Rect topBitmap = new Rect(-horizontalMargin, 0, scaledWidth - horizontalMargin, height);
					canvas.drawBitmap(bitmap, source, topBitmap, null);
				}
				else {
					// Input rectangle is taller than output rectangle
					float scaleRatio = (float) width / (float) bitmap.getWidth();
					int scaledHeight = (int) ((float) bitmap.getHeight() * scaleRatio);
					int verticalMargin = (scaledHeight - height) / 2;

					Rect source = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
					Rect leftBitmap = new Rect(0, -verticalMargin, width, scaledHeight - verticalMargin);
					canvas.drawBitmap(bitmap, source, leftBitmap, null);
				}
			}
		}
		else {
			// If allocation fails, the input bitmap is returned uncropped, at its original size.
			target = bitmap;
		}

		return target;
	}

	/**
	 * Stretches a given image to fit within the given dimensions, but keeps the aspect ratio the same
	 * by filling in the remaining space with transparency.
	 *
	 * @param bitmap the bitmap to center
	 * @param width the width of the target image
	 * @param height the height of the target image
	 * @return the centered bitmap
	 */

	public static Bitmap centerInside(Bitmap bitmap, int width, int height) {
		int biScale = bitmap.getWidth() * height;
		int scScale = bitmap.getHeight() * width;
		// Square sources skip letterboxing and are stretched to fill the target, even when the
		// target is not square.
		boolean square = (bitmap.getWidth() == bitmap.getHeight());

		Bitmap target;

		try {
			target = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		}
		catch (IllegalArgumentException error) {
			target = null;
		}
		catch (OutOfMemoryError error) {
			target = null;
		}
		if (target == null) {
			try {
				target = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			}
			catch (IllegalArgumentException error) {
				target = null;
			}
			catch (OutOfMemoryError error) {
				target = null;
			}
		}

		if (target != null) {
			Canvas canvas = new Canvas(target);
			if ((biScale == scScale) || (square)) {
				// Input rectangle exactly matches output rectangle
				Rect fullBitmap = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
				Rect fullCanvas = new Rect(0, 0, width, height);
				canvas.drawBitmap(bitmap, fullBitmap, fullCanvas, null);
			}
			else {
				if (biScale > scScale) {
					// Input rectangle is wider than output rectangle
					float scaleRatio = (float) width / (bitmap.getWidth());
					int scaledHeight = (int) ((float) bitmap.getHeight() * scaleRatio);
					// For example, 400x200 into 100x100 scales to 100x50, which leaves a margin of
					// 25 at the top and bottom.
					int verticalMargin = (height - scaledHeight) / 2;
					// Gaps of 3px or less are ignored and the image is stretched to fill the
					// target.
					if (verticalMargin <= 3)
						verticalMargin = 0;

					Rect source = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
					Rect bottomBitmap = new Rect();
					if (verticalMargin == 0)
						bottomBitmap.set(0,0, width, height);
					else
						bottomBitmap.set(0, verticalMargin, width, scaledHeight + verticalMargin);
					canvas.drawBitmap(bitmap, source, bottomBitmap, null);
				}
				else {
					// Input rectangle is taller than output rectangle
					float scaleRatio = (float) height / (bitmap.getHeight());
					int scaledWidth = (int) ((float) bitmap.getWidth() * scaleRatio);
					int horizontalMargin = (width - scaledWidth) / 2;

					Rect source = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
					Rect bottomBitmap = new Rect();

					if(horizontalMargin == 0)
						bottomBitmap.set(0,0,width, height);
					else
						bottomBitmap.set(horizontalMargin, 0, scaledWidth + horizontalMargin, height);

					canvas.drawBitmap(bitmap, source, bottomBitmap, null);
				}
			}
		}
		else {
			target = bitmap;
		}

		return target;
	}

	/**
	 * Draws a bitmap using a mask bitmap.
	 *
	 * @param image the image to draw
	 * @param mask the mask bitmap that defines the masking regions
	 * @param width the target width
	 * @param height the target height
	 * @param context the context to use
	 * @param crop whether or not cropping should be used, false results in the image being fit
	 * @return the graphic mask of the image
	 */
	public static Bitmap maskBitmap(Bitmap image, Bitmap mask, int width, int height,
	                                Context context, boolean crop) {

		// Only the context is checked. A null image or mask throws.
		if(null == context) return null;

		// The image and mask are both fitted to width and height, so the two layers line up pixel
		// for pixel at (0,0).
		if (image.getWidth() != width || image.getHeight() != height) {
			if (crop)
				image = centerCrop(image, width, height);
			else
				image = centerInside(image, width, height);
		}

		if (mask.getWidth() != width || mask.getHeight() != height) {
			if (crop)
				mask = centerCrop(mask, width, height);
			else
				mask = centerInside(mask, width, height);
		}

		// Create and clear the target bitmap
		Bitmap target;
		try {
			target = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		}
		catch (IllegalArgumentException error) {
			target = null;
		}
		catch (OutOfMemoryError error) {
			target = null;
		}
		if (target == null) {
			try {
				target = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			}
			catch (IllegalArgumentException error) {
				target = null;
			}
			catch (OutOfMemoryError error) {
				target = null;
			}
		}

		if (target != null) {
			Canvas canvas = new Canvas(target);

			// Create the mask paint for later use
			Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

			// Draw the image onto the canvas
			canvas.drawBitmap(image, 0, 0, null);

			// Apply the mask onto the canvas using the paint object
			canvas.drawBitmap(mask, 0, 0, maskPaint);

			// Remove the paint's Xfermode for the next draw()
			maskPaint.setXfermode(null);
		}
		else {
			// If allocation fails, the image is returned resized but unmasked.
			target = image;
		}

		return target;
	}


	public static void installMouseClickHandler(final View view) {
		// Outside desktop mode the view keeps its normal touch handling.
		if (!AppContext2.isDesktopMode)
			return;

		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				// Mouse touches are consumed so that only the generic-motion button release
				// triggers a click. Finger touches pass through.
				return (event.getToolType(0) == MotionEvent.TOOL_TYPE_MOUSE);
			}
		});

		view.setOnGenericMotionListener(new View.OnGenericMotionListener() {
			@Override
			public boolean onGenericMotion(View view, MotionEvent motionEvent) {
				if ((motionEvent.getSource() & InputDevice.SOURCE_CLASS_POINTER) != 0) {
					switch (motionEvent.getAction()) {
						case MotionEvent.ACTION_SCROLL:
							// Scroll is left unconsumed so that parent views can scroll. All other
							// pointer events are consumed.
							return false;
						case MotionEvent.ACTION_BUTTON_RELEASE:
							view.performClick();
							view.requestFocus();
							break;
					}
				}
				return true;
			}
		});
	}


	/**************************************************************************
	 *                                                                        *
	 * BitmapLoadTask                                                         *
	 *                                                                        *
	 *************************************************************************/
	public static class BitmapLoadTask extends AsyncTask {

		public final String url;
		public final ConcurrentLinkedQueue<ImageLoadListener> listeners = new ConcurrentLinkedQueue<ImageLoadListener>();
		public boolean finished = false;

		/**
		 * Add an image load listeners for the given URL.
		 *
		 * @param task the image load task
		 * @param listener the listener to add
		 * @return true if listener was added successfully, false if this image load task has already stopped and does not accept new listeners
		 */
		public static boolean tryAddListener(BitmapLoadTask task, ImageLoadListener listener) {
			// The lock is the task object, which onPostExecute also holds while it sets finished.
			// A listener added after completion is rejected rather than silently missed.
			synchronized (task) {
				if (!task.finished && !task.listeners.contains(listener)) {
					task.listeners.add(listener);
					return true;
				}
				return false;
			}
		}

		/**
		 * Constructor.
		 *
		 * @param url the URL of the image
		 */
		public BitmapLoadTask(String url) {
			this.url = url;
		}

		@Override
		public Object doInBackground(Object[] params) {
			ImageRequest imageRequest = BitmapCacheManager.getInstance().getBitmap(url);
			if (null == imageRequest) {
				imageRequest = new ImageRequest(url);
			}

			Request.Builder builder = new Request.Builder();
			builder.url(imageRequest.url);

			// When a Last-Modified value is known, the request becomes conditional so that the
			// server can answer 304.
			if(!TextUtils.isEmpty(imageRequest.label)) {
				builder.header("If-Modified-Since", imageRequest.label);
			}

			Request request = null;
			Response response = null;
			try {
				request = builder.build();

				Call call = ImageRequest.httpClient.newCall(request);

				try {
					response = call.execute();
				}
				catch (Exception exception) {
					exception.printStackTrace();
					return imageRequest;
				}

				// On a 304 the cached thumbnail is kept and only the freshness time is refreshed.
				if (response.code() == 304) {
					// The content were not modified, return existing image
					imageRequest.lastUpdated = System.currentTimeMillis();
					return imageRequest;
				}
				else if (response.code() == 200) {
					String lastModified = response.header("Last-Modified");
					// A 200 without Last-Modified stores a null label, so the next loadImage call
					// treats the entry as stale.
					imageRequest.label = (lastModified != null ? lastModified : null);
					imageRequest.lastUpdated = System.currentTimeMillis();
				}
				else {
					return imageRequest;
				}

				InputStream responseStream = response.body().byteStream();

				// URLs containing "profile_img" are decoded directly. All other images are AES/CBC
				// decrypted first.
				if(imageRequest.url.contains("profile_img"))
					imageRequest.thumbnail = BitmapFactory.decodeStream(responseStream);
				else {
					byte[] key = AppPreferences.getInstance().getProKey();
					AppPreferences appPreferences = AppPreferences.getInstance();
					String csa;
					try {
						SharedPreferences preferences = appPreferences.prefs;
						csa = Crypto.decryptString(preferences.getString("CSA", null));
					}
					catch (HardeningException e) {
						Logger.logError(Logger.getStackTrace(e));
						csa = "";
					}
					// A stored 16-character CSA overrides the default key, with its halves swapped
					if (!TextUtils.isEmpty(csa) && csa.length() == 16)
						key = (csa.substring(8, 16) + csa.substring(0, 8)).getBytes();
					byte[] data = Crypto.decryptStream(responseStream, key, "AES/CBC/PKCS5Padding");
					// If decryption returns null, this throws. The catch below then returns the
					// request without a new thumbnail.
					imageRequest.thumbnail = BitmapFactory.decodeByteArray(data, 0, data.length);
				}
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			finally {
				if (response != null) {
					response.close();
				}
			}
			return imageRequest;
		}

		@Override
		public void onPostExecute(Object resultObject) {
			ImageRequest imageRequest = (ImageRequest)resultObject;
			try {
				super.onPostExecute(imageRequest);
				synchronized (this) {
					// Once finished is set, tryAddListener refuses new listeners, so the listener
					// set is fixed for the loop below.
					finished = true;

					pendingLoads.remove(url);

					if (listeners.isEmpty()) {
						return;
					}

					if (imageRequest != null) {
						BitmapCacheManager cacheManager = BitmapCacheManager.getInstance();
						if (url != null) {
							Bitmap thumbnail = imageRequest.thumbnail;
							if (thumbnail != null && !thumbnail.isRecycled()) {
								BitmapCacheManager.BitmapSizeCache cache = cacheManager.memoryCache;
								// An existing cache entry for this URL is not replaced, so a
								// refreshed image or timestamp is not stored.
								if (cache != null && cache.get(url) == null) {
									cacheManager.memoryCache.put(url, imageRequest);
								}
							}
						}
					}
				}

				for (ImageLoadListener listener : listeners) {
					// If the thumbnail is null, for example after a failed download, listeners
					// receive null.
					listener.onImageLoaded(url, imageRequest.thumbnail);
				}
			}
			catch (Exception e) {
				Logger.writeLog(e);
				// Any failure, including the cast of a non-ImageRequest result, is logged and
				// raised as UI event 90001.
				UiEventBus.sendEvent(90001);
			}
		}
	}

	public static boolean showToastResId(int resId, int duration) {
		boolean result = false;
		BaseCompatActivity activity = BaseCompatActivity.getCurrentActivity();
		// A toast is shown only when a current activity exists. The return value reports whether
		// it was shown.
		if (activity != null) {
			Toast.makeText(activity, resId, duration).show();
			result = true;
		}
		else {
			Logger.logInfo("GraphicUtil::showToastIfForeground1 activity is null");
		}
		return result;
	}

	public static boolean showToastText(String text, int duration) {
		boolean result = false;
		BaseCompatActivity activity = BaseCompatActivity.getCurrentActivity();
		if (activity != null) {
			Toast.makeText(activity, text, duration).show();
			result = true;
		} else {
			Logger.logInfo("GraphicUtil::showToastIfForeground2 activity is null");
		}
		return result;
	}
}
