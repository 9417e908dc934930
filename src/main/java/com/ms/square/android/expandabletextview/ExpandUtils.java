package com.ms.square.android.expandabletextview;

import android.graphics.drawable.Drawable;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.core.util.PatternsCompat;

import com.ctetin.expandabletextviewlibrary.app.LinkType;
import com.ctetin.expandabletextviewlibrary.model.FormatData;
import com.ctetin.expandabletextviewlibrary.model.UUIDUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExpandUtils {

  /**
   * Matches "[text](url)"; the text may not contain '[' and the url may not contain '('. For "see
   * [Docs](x) now" the match is "[Docs](x)".
   */
  public static final String self_regex = "\\[([^\\[]*)]\\(([^(]*)\\)";
  public static final String regexp_mention = "@[\\w\\p{InCJKUnifiedIdeographs}-]{1,26}";
  public static final String Space = " ";

  /**
   * textView Unfold the height of text under the circumstances of height
   *
   * @return Unfolded high height
   */
  public static int getExpandTextHeight(TextView tv, CharSequence text) {
    // Lays the text out at the view's current width, so the width must already be measured.
    // Example: 20px lines × 5 lines = 100.
    DynamicLayout dynamicLayout =
        new DynamicLayout(text, tv.getPaint(), tv.getWidth(), Layout.Alignment.ALIGN_NORMAL,
            tv.getLineSpacingMultiplier(), 0, true);
    return tv.getLineHeight() * dynamicLayout.getLineCount();
  }

  /**
   * Getting to folding state text display the highly textView
   *
   * @param tv refers to textView
   * @return folded state of text corresponding to high
   */
  public static int getContractTextHeight(TextView tv, CharSequence text, int line) {
    DynamicLayout dynamicLayout = new DynamicLayout(text, tv.getPaint(),
            tv.getWidth(), Layout.Alignment.ALIGN_NORMAL, tv.getLineSpacingMultiplier(), 0,
            true);
    //Return collapsed lineTop
    return dynamicLayout.getLineCount() > 1 ? dynamicLayout.getLineTop(line) : dynamicLayout.getLineTop(1);
  }

  /**
   * Folding state text string
   *
   * @param tv refers to textView
   */
  public static CharSequence getContractText(TextView tv, CharSequence text, int maxLine, String expandStr, Drawable dr) {
    // With every flag false no link is replaced, so the content is the plain string and indices
    // match the original text.
    FormatData formatData = formatData(text,false,false,false,false);
    DynamicLayout dynamicLayout = new DynamicLayout(formatData.getFormatedContent(), tv.getPaint(),
            tv.getWidth(), Layout.Alignment.ALIGN_NORMAL, tv.getLineSpacingMultiplier(), 0,
            true);
    // Text that fits is returned as passed, spans included.
    if(dynamicLayout.getLineCount() <= maxLine)
      return text;
    // maxLine counts from 1; layout lines count from 0.
    int startIndex = dynamicLayout.getLineStart(maxLine - 1);
    int endIndex = dynamicLayout.getLineEnd(maxLine - 1);
    float lineWidth = dynamicLayout.getLineWidth(maxLine - 1);
    float expandStrWidth = tv.getPaint().measureText(expandStr);
    float spaceWidth = 0;
    // spaceWidth starts at 0; getFitPosition adds one space width per retry.
    int position = getFitPosition(formatData,tv,expandStr,startIndex,endIndex,lineWidth,expandStrWidth, spaceWidth);
    String contractLineStr = formatData.getFormatedContent().substring(0, position);
    // A trailing newline is dropped so the icon stays on the last visible line instead of starting
    // a new one.
    if (contractLineStr.endsWith("\n")) {
      contractLineStr = contractLineStr.substring(0, contractLineStr.length() - 1);
    }
    SpannableStringBuilder ssb = new SpannableStringBuilder(contractLineStr);
    // The drawable covers the final character, so the cut string must be non-empty; dr needs
    // bounds set before this call.
    ssb.setSpan(new ImageSpan(dr, DynamicDrawableSpan.ALIGN_BASELINE), ssb.length() - 1,
            ssb.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    return ssb;
  }
  private static int getFitPosition(FormatData formatData,TextView tv,String endStr,int startIndex, int endIndex, float lineWidth, float expandStrWidth, float spaceWidth){
    //Interception line of string length
    int cl = (int)((lineWidth - (expandStrWidth + spaceWidth))*(endIndex-startIndex)/lineWidth);
    // When the estimate is no longer than endStr's character count, the whole line is kept.
    if(cl <= endStr.length()) return endIndex;
    TextPaint paint = tv.getPaint();
    String text = formatData.getFormatedContent();
    int position = startIndex + cl;
    // The check measures real glyph widths, because the estimate assumes even character widths.
    if(paint.measureText(text.substring(startIndex, position))
            <= (lineWidth - expandStrWidth))
      return position;
    // Reserves one more space width, which lowers the next estimate until the cut fits or falls to
    // endStr's length.
    spaceWidth += tv.getPaint().measureText(Space);
    return getFitPosition(formatData,tv,endStr,startIndex, endIndex, lineWidth, expandStrWidth, spaceWidth);
  }
  /**
   * Rebuilds the text in passes (self links, web URLs, mentions), collecting positions in the
   * rebuilt string; replaced links are padded with spaces.
   */
  private static FormatData formatData(CharSequence text, boolean tranSelf, boolean tranWeb, boolean tranUrl2Target, boolean tranMentionLink) {
    FormatData formatData = new FormatData();
    List<FormatData.PositionData> positionDatas = new ArrayList<>();
    Matcher m = Pattern.compile(self_regex, Pattern.CASE_INSENSITIVE).matcher(text);
    int urlStartIndex = 0;
    StringBuilder sb = new StringBuilder();
    Map<String, String> resMap = new HashMap<>();
    if (tranSelf) {
      List<FormatData.PositionData> selfPositionDatas = new ArrayList<>();
      while (m.find()) {
        int start = m.start();
        int end = m.end();
        sb.append(text.toString().substring(urlStartIndex, start));

        String group = m.group();
        if (!TextUtils.isEmpty(group)) {
          String selfContent = group.substring(group.indexOf("[") + 1, group.indexOf("]"));
          String selfUrl = group.substring(group.indexOf("(") + 1, group.indexOf(")"));
          // The placeholder stands in for the link text while later passes scan the string; resMap
          // maps it back at the end.
          String replaceStr = UUIDUtils.getUuid(selfContent.length());
          // Start skips the leading space; end runs through the trailing space. Example: sb length
          // 5 and "Docs" → 6 to 11.
          selfPositionDatas.add(new FormatData.PositionData(sb.length() + 1, sb.length() + 2 + selfContent.length(),
                  selfContent, selfUrl, LinkType.SELF));
          resMap.put(replaceStr, selfContent);
          //重新构造字符串
          sb.append(Space).append(replaceStr).append(Space);
        }
        urlStartIndex = end;
      }
      positionDatas.addAll(selfPositionDatas);
    }
    // Copies what follows the last match; with tranSelf false this is the whole text.
    sb.append(text.toString().substring(urlStartIndex));
    StringBuilder res = new StringBuilder();
    String textForDealTranWeb = sb.toString();
    int resStartIndex = 0;
    if (tranWeb) {
      Matcher mWeb = PatternsCompat.AUTOLINK_WEB_URL.matcher(textForDealTranWeb);
      while (mWeb.find()) {
        int start = mWeb.start();
        int end = mWeb.end();
        res.append(textForDealTranWeb.substring(resStartIndex, start));
        if (tranUrl2Target) {
          // The URL is shown as TARGET, so the positions span TARGET and its padding.
          positionDatas.add(new FormatData.PositionData(res.length() + 1,
                  res.length() + 2 + com.ctetin.expandabletextviewlibrary.ExpandableTextView.TARGET.length(),
                  mWeb.group(), LinkType.LINK_TYPE));
          res.append(Space).append(com.ctetin.expandabletextviewlibrary.ExpandableTextView.TARGET).append(Space);
        } else {
          String group = mWeb.group();
          String replaceStr = UUIDUtils.getUuid(group.length());
          positionDatas.add(new FormatData.PositionData(res.length(), res.length() + 2 + replaceStr.length(), group, LinkType.LINK_TYPE));
          resMap.put(replaceStr, group);
          res.append(Space).append(replaceStr).append(Space);
        }
        resStartIndex = end;
      }
    }
    res.append(textForDealTranWeb.substring(resStartIndex));
    String resultText = res.toString();
    if (tranMentionLink) {
      Pattern p = Pattern.compile(regexp_mention, Pattern.CASE_INSENSITIVE);
      Matcher matcher = p.matcher(resultText);
      List<FormatData.PositionData> mentionDatas = new ArrayList<>();
      while (matcher.find()) {
        mentionDatas.add(new FormatData.PositionData(matcher.start(), matcher.end(), matcher.group(), LinkType.MENTION_TYPE));
      }
      //要将@放在最前面
      positionDatas.addAll(0, mentionDatas);
    }
    if (!resMap.isEmpty()) {
      String str = res.toString();
      for (Map.Entry<String, String> entry : resMap.entrySet()) {
        String key = entry.getKey();
        String value = entry.getValue();
        // Swaps each placeholder back to the text it replaced.
        str = str.replaceAll(key, value);
      }
      String replaceStr = str;
      res = new StringBuilder(replaceStr);
    }
    formatData.setFormatedContent(res.toString());
    formatData.setPositionDatas(positionDatas);
    return formatData;
  }

}
