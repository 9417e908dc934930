package com.ms.square.android.expandabletextview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Expandable Text View
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {
  private static final String TAG = "ExpandableTextView";
  /* The default number of lines */
  private static final int MAX_COLLAPSED_LINES = 8;
  /* The default animation duration */
  private static final int DEFAULT_ANIM_DURATION = 300;
  /* The default animation alpha */
  private static final float DEFAULT_ANIM_ALPHA_START = 0.7f;

  /**
   * Values of expandToggleType: 0 selects the image button, 1 the text view.
   */
  private static final int DEFAULT_TOGGLE_TYPE = 0;

  private static final int EXPAND_INDICATOR_TEXT_VIEW = 1;

  private static final int EXPAND_INDICATOR_IMAGE_BUTTON = 0;

  /* The TextView for which the collapse / expand feature will be set */
  protected TextView mTv;

  /* The state of the text view */
  private boolean mRelayout;

  /**
   * The view starts collapsed; expand() flips this flag on each call.
   */
  private boolean mCollapsed = true;

  /* The indicator that informs if we are currently animating */
  private boolean mAnimating;

  /* The height of the TextView as a collapsed state */
  private int mCollapsedHeight;

  /* The height of the TextView as a expanded state */
  private int mExpandHeight;

  /* The maximum number of lines */
  private int mMaxCollapsedLines;

  /* The animation duration */
  private int mAnimationDuration;

  /* The alpha variation */
  private float mAnimAlphaStart;

  /* Whether a click on the text toggles the expand state */
  private boolean mExpandToggleOnTextClick;
  /**
   * Margin between the bottom of TextView and the bottom of ExpandableTextView
   */
  private int mMarginBetweenTxtAndBottom;

  /**
   * State SparseArray
   */
  private SparseBooleanArray mCollapsedStatus;

  /**
   * Save the current clicked item
   */
  private int mPosition;

  /**
   * Callback when some state changes
   */
  private OnExpandStateChangeListener mListener;
  /**
   * Called when the animation ends, whereas mListener is called when it starts.
   */
  private OnExpandStateChangeListener mExpandEndListener;
  /**
   * TextView of retraction
   */
  private CharSequence mContractText;
  /**
   * TextView expand
   */
  private CharSequence mContentStr;

  private ExpandIndicatorController mExpandIndicatorController;

  protected ViewGroup otherView;
  private int mTextHeightWithMaxLines;

  /**
   * Both ids must resolve to children of this layout; findViews looks them up after inflation.
   */
  private int mExpandableTextId = R.id.expandable_text;

  private int mExpandOtherId = R.id.expand_other;

  public ExpandableTextView(Context context) {
    this(context, null);
  }

  @Override
  public void setOrientation(int orientation) {
    // Heights are animated along the vertical axis, so only vertical orientation is accepted.
    if (LinearLayout.HORIZONTAL == orientation) {
      throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
    }
    super.setOrientation(orientation);
  }

  @Override
  public void onClick(View view) {
    expand();
  }

  /**
   * Toggle the expand and collapse state and change the position
   */
  public void expand() {
    // Flips the state first; the animation, the text swap and the listeners all read the new
    // value.
    mCollapsed = !mCollapsed;
    if (mCollapsedStatus != null) {
      // Records the state per item so a recycled row can restore it.
      mCollapsedStatus.put(mPosition, mCollapsed);
    }

    mAnimating = true;

    final Animation animation;
    if (mCollapsed) {
      // Collapsing animates down from the current height, which includes the other view.
      animation = new ExpandCollapseAnimation(this, getHeight(), mCollapsedHeight);
    } else {
      // Caps the text before the full content is set at animation start; each frame then raises
      // the cap.
      mTv.setMaxHeight(mCollapsedHeight);
      // The target height adds the other view's height, so both are revealed together.
      animation = new ExpandCollapseAnimation(this, mCollapsedHeight, mExpandHeight + getOtherViewHeight());
    }

    animation.setFillAfter(true);
    animation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationRepeat(Animation animation) {
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        clearAnimation();
        mAnimating = false;
        if(mCollapsed){
          // The shortened text with the icon returns only after the collapse finishes, so the text
          // stays full while the view shrinks.
          mTv.setText(mContractText);
        }


        if (mExpandEndListener != null) {
          mExpandEndListener.onExpandStateChanged(mTv, !mCollapsed);
        }

      }

      @Override
      public void onAnimationStart(Animation animation) {
        if (!mCollapsed) {
          // The full text is set at the start so the growing height reveals it.
          mTv.setText(mContentStr);
        }
        if (mListener != null) {
          mListener.onExpandStateChanged(mTv, !mCollapsed);
        }

      }
    });

    clearAnimation();
    startAnimation(animation);
  }

  /**
   * Adds up the heights of otherView's children. A RecyclerView contributes its full scroll range,
   * not only its visible height.
   */
  private int getOtherViewHeight() {
    int sum = 0;
    for (int i = 0; i < otherView.getChildCount(); i++) {
      View view = otherView.getChildAt(i);
      sum += view instanceof RecyclerView ? ((RecyclerView) view).computeVerticalScrollRange() : view.getHeight();
    }
    return sum;
  }

  /**
   * Swallows touch events while the expand / collapse animation is running
   */
  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    // Child views get no touches until the animation ends, so a mid-animation click cannot start a
    // second toggle.
    return mAnimating;
  }


  /**
   * Constructor
   *
   * @param context : The context
   * @param attrs   : The attributes of the XML tag that is inflating the view.
   */
  public ExpandableTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(attrs);
  }

  public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(attrs);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // The children exist only once inflation has finished, so the lookups cannot run in the
    // constructor.
    findViews();
  }

  /**
   * Listener for callback events when the expand / colapse state is changed
   *
   * @param listener : The listener
   */
  public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
    mListener = listener;
  }

  public void setOnExpandStateChangeEndListener(OnExpandStateChangeListener listener) {
    mExpandEndListener = listener;
  }

  /**
   * Expand and Contract Text
   *
   * @param text: The content of the text that is set on the TextView
   */
  public void setText(CharSequence text) {
    mContentStr = text;
    // Before layout the width is 0 and line breaking would be wrong, so this retries every 200ms
    // until the width is positive.
    if (mTv.getWidth() <= 0) {
      postDelayed(runnable, 200);
      return;
    }
    // The collapsed height and the shortened text both use 2 lines, not mMaxCollapsedLines.
    mCollapsedHeight = ExpandUtils.getContractTextHeight(mTv, mContentStr, 2);
    mExpandHeight = ExpandUtils.getExpandTextHeight(mTv,mContentStr);
    Log.d("testExpand","mExpandHeight:"+mExpandHeight);
    Log.d("testExpand","mCollapsedHeight:"+mCollapsedHeight);
    mRelayout = true;
    mCollapsed = true;
    Drawable dr = getDrawable(getContext(), R.drawable.ic_expand_more);
    // ImageSpan draws the drawable at its bounds, so they are set to the intrinsic size first.
    dr.setBounds(0, 0, dr.getIntrinsicWidth(), dr.getIntrinsicHeight());
    // endStr is only measured to reserve room on the last line; the icon drawn there is dr.
    mContractText = ExpandUtils.getContractText(mTv, mContentStr, 2, endStr, dr);
    mTv.setText(mContractText);
    clearAnimation();
    // Needs layout params, that is, the view must already have a parent.
    getLayoutParams().height = mCollapsedHeight;
    requestLayout();
    // findViews hid the other view; it is shown once text is set.
    otherView.setVisibility(VISIBLE);
  }

  public CharSequence getText() {
    if (mTv == null) {
      return "";
    }
    return mTv.getText();
  }

  private String endStr = " 展开更多 v";

  /**
   * Re-runs setText with the stored content after the delay.
   */
  private final Runnable runnable = () -> setText(mContentStr);


  /**
   * Init all paramaters
   *
   * @param attrs : AttributeSet passed to our parent.
   */
  private void init(AttributeSet attrs) {
    final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
    mMaxCollapsedLines = typedArray.getInt(R.styleable.ExpandableTextView_maxCollapsedLines, MAX_COLLAPSED_LINES);
    mAnimationDuration = typedArray.getInt(R.styleable.ExpandableTextView_animDuration, DEFAULT_ANIM_DURATION);
    mAnimAlphaStart = typedArray.getFloat(R.styleable.ExpandableTextView_animAlphaStart, DEFAULT_ANIM_ALPHA_START);
    mExpandableTextId = typedArray.getResourceId(R.styleable.ExpandableTextView_expandableTextId, R.id.expandable_text);
    mExpandToggleOnTextClick =
        typedArray.getBoolean(R.styleable.ExpandableTextView_expandToggleOnTextClick, true);

    // The TypedArray must be recycled once its values are read.
    typedArray.recycle();
    setOrientation(LinearLayout.VERTICAL);
  }

  /**
   * Find the views of the layout: the TextView with the expandable text id
   * and the ViewGroup with the expand_other id, which stays hidden until text is set.
   */
  private void findViews() {
    mTv = (TextView) findViewById(mExpandableTextId);
    otherView = (ViewGroup) findViewById(mExpandOtherId);
    // Dereferenced at once, so a layout without the expand_other child fails here.
    otherView.setVisibility(GONE);
    if (mExpandToggleOnTextClick) {
      mTv.setOnClickListener(this);
    } else {
      mTv.setOnClickListener(null);
    }
  }

  public interface OnExpandStateChangeListener {

    /**
     * Called when the expand/collapse state changes
     *
     * @param textView   - TextView being expanded/collapsed
     * @param isExpanded - true if the TextView has been expanded
     */
    void onExpandStateChanged(TextView textView, boolean isExpanded);
  }

  /**
   * A Custom Animation,used to either expand or collapse a view by
   * animating its height between a start and an end value.
   */
  class ExpandCollapseAnimation extends Animation {
    private final View mTargetView;
    private final int mStartHeight;
    private final int mEndHeight;

    /**
     * Initializes expand collapse animation.
     *
     * @param view        The view to animate.
     */
    public ExpandCollapseAnimation(View view, int startHeight, int endHeight) {
      mTargetView = view;
      mStartHeight = startHeight;
      mEndHeight = endHeight;
      setDuration(mAnimationDuration);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
      // Linear interpolation. Example: 100 to 300 at 0.5 → 200.
      final int newHeight = (int) (mStartHeight + (mEndHeight - mStartHeight) * interpolatedTime);
      // The text's cap trails the container height by the bottom margin.
      mTv.setMaxHeight(newHeight - mMarginBetweenTxtAndBottom);

      //如果alpha参数有意义则改变其设置
      if (Float.compare(mAnimAlphaStart, 1.0f) != 0) {
        // Alpha ramps from mAnimAlphaStart to 1. Example: 0.7 at 0.5 → 0.85.
        applyAlphaAnimation(mTv, mAnimAlphaStart + interpolatedTime * (1.0f-mAnimAlphaStart));
      }

      mTargetView.getLayoutParams().height = newHeight;
      mTargetView.requestLayout();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
      super.initialize(width, height, parentWidth, parentHeight);
    }

    @Override
    public boolean willChangeBounds() {
      // Tells the framework the animation changes the view's bounds, not only how it is drawn.
      return true;
    }
  }


  private static void applyAlphaAnimation(View view, float alpha) {
    view.setAlpha(alpha);
  }

  private static Drawable getDrawable(Context context, int id) {
    return ContextCompat.getDrawable(context, id);
  }

  private static int getRealTextViewHeight(TextView textView) {
    // getLayout() is set only after the TextView has been laid out.
    int textHeight = textView.getLayout().getLineTop(textView.getLineCount());
    int padding = textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
    return textHeight + padding;
  }

  /**
   * Type 0 falls back to the 12dp arrows when no drawables are given; type 1 uses the indicator
   * strings; any other value throws.
   */
  private static ExpandIndicatorController setupExpandToggleController(Context context, TypedArray a) {
    ExpandIndicatorController controller;
    final int expandToggleType = a.getInt(R.styleable.ExpandableTextView_expandToggleType, DEFAULT_TOGGLE_TYPE);
    switch (expandToggleType) {
      case EXPAND_INDICATOR_IMAGE_BUTTON:

        Drawable expandIndicatorDrawable = a.getDrawable(R.styleable.ExpandableTextView_expandIndicator);
        Drawable collapseIndicatorDrawable = a.getDrawable(R.styleable.ExpandableTextView_collapseIndicator);
        if (expandIndicatorDrawable == null) {
          expandIndicatorDrawable = ExpandableTextView.getDrawable(context, R.drawable.ic_expand_more_black_12dp);
        }
        if (collapseIndicatorDrawable == null) {
          collapseIndicatorDrawable = ExpandableTextView.getDrawable(context, R.drawable.ic_expand_less_black_12dp);
        }
        controller = new ImageButtonExpandController(expandIndicatorDrawable, collapseIndicatorDrawable);
        break;
      case EXPAND_INDICATOR_TEXT_VIEW:
        String expandIndicatorStr = a.getString(R.styleable.ExpandableTextView_expandIndicator);
        String collapseIndicatorStr = a.getString(R.styleable.ExpandableTextView_collapseIndicator);
        controller = new TextViewExpandController(expandIndicatorStr, collapseIndicatorStr);
        break;
      default:
        throw new IllegalStateException("Must be of enum: "
            + "ExpandableTextView_expandToggleType, one of EXPAND_INDICATOR_IMAGE_BUTTON or "
            + "EXPAND_INDICATOR_TEXT_VIEW.");
    }
    return controller;
  }

  interface ExpandIndicatorController {

    /**
     * setView must be called first; both controllers dereference the view here.
     */
    void changeState(boolean expanded);

    void setView(View v);

  }

  static class TextViewExpandController implements ExpandIndicatorController {

    private TextView mTextView;
    private final String mExpandText;
    private final String mCollapseText;

    public TextViewExpandController(String expandIndicatorStr, String collapseIndicatorStr) {
      mExpandText = expandIndicatorStr;
      mCollapseText = collapseIndicatorStr;
    }

    @Override
    public void changeState(boolean expanded) {
      mTextView.setText(expanded ? mExpandText : mCollapseText);
    }

    @Override
    public void setView(View v) {
      mTextView = (TextView) v;
    }
  }

  static class ImageButtonExpandController implements ExpandIndicatorController {

    private ImageButton mImageButton;
    private final Drawable mExpandDrawable;
    private final Drawable mCollapseDrawable;

    public ImageButtonExpandController(Drawable expandDrawable, Drawable collapseDrawable) {
      mExpandDrawable = expandDrawable;
      mCollapseDrawable = collapseDrawable;
    }

    @Override
    public void changeState(boolean expanded) {
      mImageButton.setImageDrawable(expanded ? mExpandDrawable : mCollapseDrawable);
    }

    @Override
    public void setView(View v) {
      mImageButton = (ImageButton) v;
    }
  }

}
