/*
 * Shows a page with a title bar and a WebView: the TITLE extra becomes the title text, the CONTENT
 * extra is loaded as a URL, and tapping the back image closes the screen.
 */
package cn.hzw.doodledemo.privacy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jiali.suishoudrawer.R;

import androidx.appcompat.app.AppCompatActivity;

public class XieYiActivity extends AppCompatActivity
{
  /*
  * 隐私政策、使用协议
  * */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xieyi);
		Intent intent =this.getIntent();
		// Both extras must be present, because getStringExtra returns null for a missing key and
		// calling toString on that null throws.
		String title=intent.getStringExtra("TITLE").toString();
		String url=intent.getStringExtra("CONTENT").toString();
		TextView titleTv= findViewById(R.id.title_tv);
		titleTv.setText(title);
		WebView webview = findViewById(R.id.webview);
		webview.loadUrl(url);
		ImageView backIv= findViewById(R.id.backIv);
		backIv.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();
			}
		});

	}
}
