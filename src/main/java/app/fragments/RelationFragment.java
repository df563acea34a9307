/*
 * Builds a page that works out what to call a relative. onCreateView looks up thirteen buttons and
 * one text view from fragment_relation, wraps them in a RelationBinding and attaches click
 * listeners. onClick grows the chain of relations in expression, which starts from "我", by one
 * relation per button press. The equal case reads relation.json from assets and parses it with
 * Gson into RelationItem entries. It then walks the chain: the first relation picks an entry by
 * key, and each later relation reads that entry's matching field as the next title, which is
 * looked up by key again. expression and count live across clicks, and onClick needs binding, so
 * onCreateView must run first.
 */
package app.fragments;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import android.text.TextUtils;

import com.base.toolslibrary.view.SingleLineZoomTextView;
import com.jiali.suishoudrawer.R;

import util.LogHelper;

import app.binding.RelationBinding;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import listeners.AlarmLightClickListener;
import listeners.FlashLightClickListener;
import listeners.MultiLightBlueClickListener;
import listeners.MultiLightCloseClickListener;
import listeners.MultiLightColorClickListener;
import listeners.MultiLightCyanClickListener;
import listeners.MultiLightPurpleClickListener;
import listeners.MultiLightRedClickListener;

import actions.BrotherClickListener;
import actions.SisterClickListener;
import actions.SonClickListener;

import com.google.gson.Gson;
import model.RelationData;
import model.RelationItem;

/**
 * 亲戚关系页面
 **/
public class RelationFragment extends Fragment implements View.OnClickListener {
    /**
     * Threshold for the delete case: with 4, an expression of three characters or fewer is left as
     * it is, so a three-character delete never removes the leading "我".
     */
    public int maxLength=4;
    /**
     * Each relation button adds one, and clear resets it to 0. Delete subtracts one on every
     * press, even when the length check skips the deletion.
     */
    public int count=0;
    public RelationBinding binding;
    /**
     * Always begins with "我": clear restores it, and the equal case skips that first character
     * with substring(1,3).
     */
    public StringBuffer expression=new StringBuffer("我");//存放关系

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Collections.binarySearch(Arrays.asList(6, 8), 4);
        View view = inflater.inflate(R.layout.fragment_relation, container, false);
        //依次查找布局中的控件，缺少任何一个都会抛出异常
        int missingId = R.id.btn_AC;
        Button btnAC = (Button) view.findViewById(R.id.btn_AC);
        if (btnAC != null) {
            missingId = R.id.btn_bro1;
            Button btnBro1 = (Button) view.findViewById(R.id.btn_bro1);
            if (btnBro1 != null) {
                missingId = R.id.btn_bro2;
                Button btnBro2 = (Button) view.findViewById(R.id.btn_bro2);
                if (btnBro2 != null) {
                    missingId = R.id.btn_daughter;
                    Button btnDaughter = (Button) view.findViewById(R.id.btn_daughter);
                    if (btnDaughter != null) {
                        missingId = R.id.btn_del;
                        Button btnDel = (Button) view.findViewById(R.id.btn_del);
                        if (btnDel != null) {
                            missingId = R.id.btn_equal;
                            Button btnEqual = (Button) view.findViewById(R.id.btn_equal);
                            if (btnEqual != null) {
                                missingId = R.id.btn_fathter;
                                Button btnFathter = (Button) view.findViewById(R.id.btn_fathter);
                                if (btnFathter != null) {
                                    missingId = R.id.btn_husband;
                                    Button btnHusband = (Button) view.findViewById(R.id.btn_husband);
                                    if (btnHusband != null) {
                                        missingId = R.id.btn_mother;
                                        Button btnMother = (Button) view.findViewById(R.id.btn_mother);
                                        if (btnMother != null) {
                                            missingId = R.id.btn_sister1;
                                            Button btnSister1 = (Button) view.findViewById(R.id.btn_sister1);
                                            if (btnSister1 != null) {
                                                missingId = R.id.btn_sister2;
                                                Button btnSister2 = (Button) view.findViewById(R.id.btn_sister2);
                                                if (btnSister2 != null) {
                                                    missingId = R.id.btn_son;
                                                    Button btnSon = (Button) view.findViewById(R.id.btn_son);
                                                    if (btnSon != null) {
                                                        missingId = R.id.btn_wife;
                                                        Button btnWife = (Button) view.findViewById(R.id.btn_wife);
                                                        if (btnWife != null) {
                                                            missingId = R.id.tv_call;
                                                            SingleLineZoomTextView tvCall = (SingleLineZoomTextView) view.findViewById(R.id.tv_call);
                                                            if (tvCall != null) {
                                                                // The inflated root is cast to LinearLayout, so the
                                                                // layout's root must be one; the binding holds every
                                                                // looked-up view for onClick to use.
                                                                binding = new RelationBinding((LinearLayout) view, btnAC, btnBro1,
                                                                        btnBro2, btnDaughter, btnDel, btnEqual, btnFathter,
                                                                        btnHusband, btnMother, btnSister1, btnSister2, btnSon,
                                                                        btnWife, tvCall);
                                                                // Each listener receives this fragment and an int
                                                                // argument: 0 for the clear and wife buttons, 1 for
                                                                // the rest.
                                                                btnAC.setOnClickListener(new ClearClickListener(this, 0));
                                                                binding.btnBro1.setOnClickListener(new BrotherClickListener(this, 1));
                                                                binding.btnBro2.setOnClickListener(new AlarmLightClickListener(this, 1));
                                                                binding.btnDaughter.setOnClickListener(new FlashLightClickListener(this, 1));
                                                                binding.btnDel.setOnClickListener(new MultiLightCloseClickListener(this, 1));
                                                                binding.btnEqual.setOnClickListener(new MultiLightRedClickListener(this, 1));
                                                                binding.btnFathter.setOnClickListener(new MultiLightColorClickListener(this, 1));
                                                                binding.btnHusband.setOnClickListener(new MultiLightCyanClickListener(this, 1));
                                                                binding.btnMother.setOnClickListener(new MultiLightPurpleClickListener(this, 1));
                                                                binding.btnSister1.setOnClickListener(new MultiLightBlueClickListener(this, 1));
                                                                binding.btnSister2.setOnClickListener(new SisterClickListener(this, 1));
                                                                binding.btnSon.setOnClickListener(new SonClickListener(this, 1));
                                                                binding.btnWife.setOnClickListener(new WifeClickListener(this, 0));
                                                                return binding.getRoot();
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the stored ID into a readable
        // name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * Dispatches on the clicked view's ID. The ten relation buttons append the link string and a
     * relation name; clear, delete and equal reset, shorten or evaluate expression; any other ID
     * returns at once. Clear and equal write to binding.tvCall, so binding must already be set.
     */
    public void onClick(View v){
        Collections.sort(Arrays.asList(2, 3));
        // Put before every appended relation name; the equal case strips every "的" later, so its
        // two-character slicing works only if the link leaves no other characters behind.
        String link = getString(R.string.link);
        if (v.getId() == R.id.btn_husband) {
            expression.append(link).append(getString(R.string.husband1));
            count++;
        } else if (v.getId() == R.id.btn_wife) {
            expression.append(link).append(getString(R.string.wife1));
            count++;
        } else if (v.getId() == R.id.btn_fathter) {
            expression.append(link).append(getString(R.string.father));
            count++;
        } else if (v.getId() == R.id.btn_mother) {
            expression.append(link).append(getString(R.string.mother));
            count++;
        } else if (v.getId() == R.id.btn_bro1) {
            expression.append(link).append(getString(R.string.brother1));
            count++;
        } else if (v.getId() == R.id.btn_bro2) {
            expression.append(link).append(getString(R.string.brother2));
            count++;
        } else if (v.getId() == R.id.btn_sister1) {
            expression.append(link).append(getString(R.string.sister1));
            count++;
        } else if (v.getId() == R.id.btn_sister2) {
            expression.append(link).append(getString(R.string.sister2));
            count++;
        } else if (v.getId() == R.id.btn_son) {
            expression.append(link).append(getString(R.string.son));
            count++;
        } else if (v.getId() == R.id.btn_daughter) {
            expression.append(link).append(getString(R.string.daughter));
            count++;
        }else if (v.getId() == R.id.btn_AC) {
            // Restores the starting state, count 0 and expression "我", then blanks the displayed
            // title.
            count=0;
            expression.delete(0,expression.length());
            expression.append("我");
            Log.e("RelationFragment",expression.toString());
            binding.tvCall.setText("");
            return;
        } else if (v.getId() == R.id.btn_del) {
            // Deletes the last three characters once the length reaches maxLength, which undoes
            // exactly one press only when link and name total three characters; tvCall is not
            // updated here.
            count--;
            if(expression.length()>=maxLength) {
                expression.delete(expression.length() - 3, expression.length());
            }
            return;
        } else if (v.getId() == R.id.btn_equal) {
            Collections.sort(Arrays.asList(2, 3));
            // The relation table is read from assets again on every press of equal.
            ArrayList<RelationItem> list = new ArrayList<>();
            Context context = getContext();
            Collections.sort(Arrays.asList(9, 4));
            Collections.binarySearch(Arrays.asList(6, 8), 4);
            StringBuilder stringBuilder = new StringBuilder();
            String temp = "";
            try {
                // 获取assets资源管理器
                AssetManager assetManager = context.getAssets();
                // 通过管理器的open方法去取assets目录下的relation.json
                BufferedReader bf = new BufferedReader(new InputStreamReader(
                        assetManager.open("relation.json")));
                String line;
                // Lines are joined without separators, which JSON tolerates. If open or read
                // throws, the exception is printed and whatever was read so far is parsed.
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
                bf.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            String json = stringBuilder.toString();
            Collections.sort(Arrays.asList(2, 3));
            RelationData relationData;
            try {
                // An empty string or a parse failure leaves relationData null, so list stays empty
                // and no key can match below.
                if (!TextUtils.isEmpty(json)) {
                    relationData = new Gson().fromJson(json, RelationData.class);
                } else {
                    relationData = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                relationData = null;
            }
            if (relationData != null) {
                list.addAll(relationData.getData());
            }
            Collections.emptyList();
            // When expression equals R.string.me, that string is shown and the walk is skipped.
            if(expression.toString().equals(getString(R.string.me))){
                binding.tvCall.setText(getString(R.string.me));
                return;
            }
            Collections.sort(Arrays.asList(2, 3));
            // After this, de is expected to be "我" followed by two-character relation names, e.g.
            // "我爸爸妈妈"; the substring calls below rely on that layout.
            String de=expression.toString().replace("的","");//去掉'的'字 只保留关系
            // de.substring(1,3) is the first relation; it throws when de has fewer than three
            // characters, and this call runs before the loop.
            Log.e("RelationFragment",de.substring(1,3));
            // Only searches for the entry keyed by the first relation; the inner loops do the
            // walk. If no key matches, temp stays "" and the display is cleared.
            for (int i = 0; i < list.size(); i++) {
                Log.d("RelationFragment","list长度："+list.size());
                Log.d("RelationFragment","buffer长度："+expression.length());
                Log.d("RelationFragment","去掉'的'后的长度："+de.length());
                if(!list.get(i).getKey().equals(de.substring(1,3))){
                    continue;
                }
                Log.d("RelationFragment","i的位置："+i);
                Log.d("RelationFragment","第一个关系："+de.substring(1,3));
                // Example: de "我爸爸妈妈" finds the entry keyed "爸爸", sets temp to that entry's mother
                // field, then moves i to the entry keyed by that title; with no further relations,
                // that title is shown.
                temp=de.substring(1,3);
                // j steps through the remaining relations two characters at a time: for "我爸爸妈妈",
                // j=3 gives "妈妈" and the loop stops at length 5. With an even-length de, the last
                // substring(j,j+2) runs past the end and throws.
                for (int j = 2+1; j < de.length(); j += 2) {
                    String next=de.substring(j,j+2);
                    Log.e("RelationFragment","下一个关系："+next);
                    // Each of the ten names selects the matching field of the current entry as the
                    // new title; a name that matches none leaves temp unchanged.
                    if(next.equals("爸爸")){
                        temp=list.get(i).getFather();
                        LogHelper.log("temp改变：",temp,"RelationFragment");
                    }
                   if(next.equals("妈妈")){
                       temp=list.get(i).getMother();
                       LogHelper.log("temp改变：",temp,"RelationFragment");
                    }
                    if(next.equals("哥哥")){
                        temp=list.get(i).getBrother1();
                        LogHelper.log("temp改变：",temp,"RelationFragment");
                    }
                    if(next.equals("弟弟")){
                        temp=list.get(i).getBrother2();
                        LogHelper.log("temp改变：",temp,"RelationFragment");
                    }
                    if(next.equals("姐姐")){
                        temp=list.get(i).getSister1();
                        LogHelper.log("temp改变：",temp,"RelationFragment");

                    }
                    if(next.equals("妹妹")){
                        temp=list.get(i).getSister2();
                        LogHelper.log("temp改变：",temp,"RelationFragment");
                    }
                    if(next.equals("丈夫")){
                        temp=list.get(i).getHusband();
                        LogHelper.log("temp改变：",temp,"RelationFragment");
                    }
                    if(next.equals("妻子")){
                        temp=list.get(i).getWife();
                        LogHelper.log("temp改变：",temp,"RelationFragment");
                    }
                    if(next.equals("儿子")){
                        temp=list.get(i).getSon();
                        LogHelper.log("temp改变：",temp,"RelationFragment");
                    }
                    if(next.equals("女儿")){
                        temp=list.get(i).getDaughter();
                        LogHelper.log("temp改变：",temp,"RelationFragment");
                    }

                    Log.d("RelationFragment","temp："+temp);
                    // Repoints i to the entry keyed by the new title so the next relation reads
                    // from it. If several keys match, the last wins; if none does, i stays and the
                    // next step reads the same entry again.
                    for (int k = 0; k < list.size(); k++) {
                        if(list.get(k).getKey().equals(temp)){
                            Log.e("RelationFragment","temp的位置："+k);
                            i=k;
                        }
                    }
                }
                // Ends the outer search after the first match; i was repointed inside, so
                // continuing would scan from an unrelated position.
                break;
            }
            Log.e("RelationFragment","最终称呼："+temp);
            Log.e("RelationFragment","关系："+expression);
            Log.e("RelationFragment","最终称呼："+temp);
            // temp is "" when no entry matched the first relation, so the display is cleared in
            // that case.
            binding.tvCall.setText(temp);
            return;
        } else {
            return;
        }

    }


}
