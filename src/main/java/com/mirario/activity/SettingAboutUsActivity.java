/*
 * Shows a fixed introduction in a single text view. initView sets the setting_about_us layout, and
 * onCreate writes the hard-coded paragraphs into content after the base class setup.
 */
package com.mirario.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.mirario.R;
import com.mirario.base.BaseActivity;

/**
 * The about_us entry in SettingAboutActivity opens a web page, not this screen.
 */
@Deprecated
public class SettingAboutUsActivity extends BaseActivity{

  @Bind(R.id.tv_content)
  TextView content;

  @Override protected void initView() {
    setContentView(R.layout.setting_about_us);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Paragraphs are separated by "\n\n", so each one is followed by a blank line in the view.
    content.setText("示例金融（www.finance.example）由深圳示例互联网金融服务有限公司负责运营，注册资本5000万，"
        + "是一家专注环境服务的绿色互联网金融平台，以”一同成长的理财伙伴”为核心运营理念，"
        + "为有资金需求的借款者和有闲散资金的投资者，搭建诚信、规范、可靠、透明、专业的理财服务平台。\n"
        + "\n"
        + "公司汇集了一批银行、互联网金融、信息技术、信贷领域的资深专业人士，"
        + "通过实力资本保障与互联网专业研发相结合，专注环境行业供应链理财，"
        + "构筑国家倡导的互联网金融运作模式，利用大数据创新技术信息体系为中小微企业及个人解决借贷难"
        + "借贷贵的难题，也为社会闲散资金提供一个安全稳定的投资理财渠道。\n"
        + "\n"
        + "公司具备健全的集中式数据化风险控制系统以及专业化的互联网平台，"
        + "目前已与多家银行、保险公司、资产管理公司、担保公司等金融机构建立了战略合作关系，"
        + "竭力为投资者的资金安全保驾护航，使更多人能够尽情体验到互联网金融所带来的便捷信贷服务与财富稳健增长。");
  }
}
