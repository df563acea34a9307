/*
 * Runs a four-field number converter in which decimal, binary, octal and hexadecimal edit texts
 * stay in sync as the on-screen keypad is used. onCreateView wires every keypad button to onClick
 * and every field's focus change to switchInputField. That one TextWatcher stays attached only to
 * the field in inputField, the focused one. onClick edits inputField's text, and the watcher then
 * parses it in that field's radix and rewrites the other three fields. The binding, inputField and
 * decimalCount are shared by all handlers, and the system soft keyboard is suppressed so only the
 * keypad is used.
 */
package app.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import com.jiali.suishoudrawer.R;

import java.lang.reflect.Method;

import app.binding.CalculatorBinding;

public class NumberConverterFragment extends Fragment {

    /**
     * Holds the inflated views; it is set in onCreateView and cleared in onDestroyView, so
     * handlers that use it only work while the view exists.
     */
    public CalculatorBinding binding;
    /**
     * The field that keypad input goes to and the only one carrying inputWatcher; it starts as
     * editText1.
     */
    public EditText inputField; // 记录当前输入框
    /**
     * Allows one dot per entry: it is 0 or 1, shared by all four fields, and reset only by clear
     * or by backspacing over a trailing dot.
     */
    public int decimalCount = 0; // 记录小数点个数

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_system, container, false);
        Button backSpace = (Button) findRequiredView(view, R.id.backSpace);
        Button clear = (Button) findRequiredView(view, R.id.clear);
        Button dot = (Button) findRequiredView(view, R.id.dot);
        EditText editText1 = (EditText) findRequiredView(view, R.id.editText1);
        EditText editText2 = (EditText) findRequiredView(view, R.id.editText2);
        EditText editText3 = (EditText) findRequiredView(view, R.id.editText3);
        EditText editText4 = (EditText) findRequiredView(view, R.id.editText4);
        Button num0 = (Button) findRequiredView(view, R.id.num0);
        Button num00 = (Button) findRequiredView(view, R.id.num00);
        Button num1 = (Button) findRequiredView(view, R.id.num1);
        Button num2 = (Button) findRequiredView(view, R.id.num2);
        Button num3 = (Button) findRequiredView(view, R.id.num3);
        Button num4 = (Button) findRequiredView(view, R.id.num4);
        Button num5 = (Button) findRequiredView(view, R.id.num5);
        Button num6 = (Button) findRequiredView(view, R.id.num6);
        Button num7 = (Button) findRequiredView(view, R.id.num7);
        Button num8 = (Button) findRequiredView(view, R.id.num8);
        Button num9 = (Button) findRequiredView(view, R.id.num9);
        Button numA = (Button) findRequiredView(view, R.id.numA);
        Button numB = (Button) findRequiredView(view, R.id.numB);
        Button numC = (Button) findRequiredView(view, R.id.numC);
        Button numD = (Button) findRequiredView(view, R.id.numD);
        Button numE = (Button) findRequiredView(view, R.id.numE);
        Button numF = (Button) findRequiredView(view, R.id.numF);
        // The layout root is cast to ScrollView, so a layout with any other root type fails here
        // with a ClassCastException.
        binding = new CalculatorBinding((ScrollView) view, backSpace, clear, dot,
                editText1, editText2, editText3, editText4,
                num0, num00, num1, num2, num3, num4, num5, num6, num7, num8, num9,
                numA, numB, numC, numD, numE, numF);
        // Focus is requested before the focus listeners below exist, so inputField is assigned
        // directly further down instead of through switchInputField.
        binding.editText1.requestFocus();

        // digital click
        binding.num00.setOnClickListener(this::onClick);
        binding.num0.setOnClickListener(this::onClick);
        binding.num1.setOnClickListener(this::onClick);
        binding.num2.setOnClickListener(this::onClick);
        binding.num3.setOnClickListener(this::onClick);
        binding.num4.setOnClickListener(this::onClick);
        binding.num5.setOnClickListener(this::onClick);
        binding.num6.setOnClickListener(this::onClick);
        binding.num7.setOnClickListener(this::onClick);
        binding.num8.setOnClickListener(this::onClick);
        binding.num9.setOnClickListener(this::onClick);
        binding.numA.setOnClickListener(this::onClick);
        binding.numB.setOnClickListener(this::onClick);
        binding.numC.setOnClickListener(this::onClick);
        binding.numD.setOnClickListener(this::onClick);
        binding.numE.setOnClickListener(this::onClick);
        binding.numF.setOnClickListener(this::onClick);

        binding.dot.setOnClickListener(this::onClick);

        // clear click
        binding.clear.setOnClickListener(this::onClick);

        // backSpace click
        binding.backSpace.setOnClickListener(this::onClick);

        // The watcher is attached here by hand for the first field; later switches go through the
        // focus listeners.
        inputField = binding.editText1;

        // int类型的焦点改变监听
        binding.editText1.setOnFocusChangeListener((field,hasFocus)->{
            if(hasFocus){
                switchInputField(binding.editText1,true);
            }
        });

        // 二级制的焦点改变监听
        binding.editText2.setOnFocusChangeListener((field,hasFocus)->{
            if(hasFocus){
                switchInputField(binding.editText2,true);
            }
        });

        // 八进制的焦点改变监听
        binding.editText3.setOnFocusChangeListener((field,hasFocus)->{
            if(hasFocus){
                switchInputField(binding.editText3,true);
            }
        });

        // 十六进制的焦点改变监听
        binding.editText4.setOnFocusChangeListener((field,hasFocus)->{
            if(hasFocus){
                switchInputField(binding.editText4,true);
            }
        });
        // 为当前输入框添加 TextWatcher
        inputField.addTextChangedListener(inputWatcher);

        // 通过反射禁止输入框获得焦点时弹出软键盘
        try {
            // getMethod only finds public methods; if the name is absent, the exception is
            // swallowed and the keyboard setting is left unchanged.
            Method method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
            method.setAccessible(true);
            method.invoke(binding.editText1, false);
            method.invoke(binding.editText2, false);
            method.invoke(binding.editText3, false);
            method.invoke(binding.editText4, false);
        } catch (Exception ignored) {}

        // A second method name is tried in its own try block, so a failure in the first attempt
        // does not skip this one.
        try {
            Method method = EditText.class.getMethod( "setSoftInputShownOnFocus", boolean.class );
            method.setAccessible( true );
            method.invoke( binding.editText1, false);
            method.invoke( binding.editText2, false);
            method.invoke( binding.editText3, false);
            method.invoke( binding.editText4, false);
        } catch (Exception ignored1) {}

        return binding.getRoot();
    }

    // 查找必需的子视图，缺失时抛出异常
    private static View findRequiredView(View root, int id) {
        // Fails fast with the resource name rather than returning null, so a missing id shows up
        // at inflation instead of as a later null dereference.
        View child = root.findViewById(id);
        if (child == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return child;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Dropping the binding releases the destroyed view tree while the fragment instance itself
        // may still be kept.
        binding = null;
    }

    /**
     * Detaches the watcher from all four fields before reattaching it to one, so exactly one field
     * reacts to edits. With newOne false, it only reattaches to the current inputField. Writing to
     * the other fields then never fires the watcher again, which would otherwise loop between
     * fields.
     */
    public final void switchInputField(EditText text, boolean newOne){
        binding.editText1.removeTextChangedListener(inputWatcher);
        binding.editText2.removeTextChangedListener(inputWatcher);
        binding.editText3.removeTextChangedListener(inputWatcher);
        binding.editText4.removeTextChangedListener(inputWatcher);
        if(newOne){
            inputField = text;
        }
        inputField.addTextChangedListener(inputWatcher);
    }

    public void onClick(View view) {
        try {
            int vId = view.getId();

            if (vId == R.id.num00) {
                // Appends by rebuilding the whole text, so input always lands at the end
                // regardless of the caret position.
                inputField.setText(inputField.getText() +"00");
            } else if (vId == R.id.num0) {
                inputField.setText(inputField.getText() + "0");
            } else if (vId == R.id.num1) {
                inputField.setText(inputField.getText() + "1");
            } else if (vId == R.id.num2) {
                inputField.setText(inputField.getText() + "2");
            } else if (vId == R.id.num3) {
                inputField.setText(inputField.getText() + "3");
            } else if (vId == R.id.num4) {
                inputField.setText(inputField.getText() + "4");
            } else if (vId == R.id.num5) {
                inputField.setText(inputField.getText() + "5");
            } else if (vId == R.id.num6) {
                inputField.setText(inputField.getText() + "6");
            } else if (vId == R.id.num7) {
                inputField.setText(inputField.getText() + "7");
            } else if (vId == R.id.num8) {
                inputField.setText(inputField.getText() + "8");
            } else if (vId == R.id.num9) {
                inputField.setText(inputField.getText() + "9");
            } else if (vId == R.id.numA) {
                inputField.setText(inputField.getText() + "A");
            } else if (vId == R.id.numB) {
                inputField.setText(inputField.getText() + "B");
            } else if (vId == R.id.numC) {
                inputField.setText(inputField.getText() + "C");
            } else if (vId == R.id.numD) {
                inputField.setText(inputField.getText() + "D");
            } else if (vId == R.id.numE) {
                inputField.setText(inputField.getText() + "E");
            } else if (vId == R.id.numF) {
                inputField.setText(inputField.getText() + "F");
            } else if (vId == R.id.dot) {
                // A second dot is ignored while decimalCount is 1. Any dot makes the text
                // unparseable, so for example "1." in the decimal field shows 0 in the others.
                if (decimalCount == 0) {
                    inputField.setText(inputField.getText() + ".");
                    decimalCount++;
                }
            } else if (vId == R.id.clear) {
                // inputField is always one of the four fields, so it is cleared twice. The
                // watcher's empty-text branch then clears all fields as well.
                inputField.setText("");
                binding.editText1.setText("");
                binding.editText2.setText("");
                binding.editText3.setText("");
                binding.editText4.setText("");
                decimalCount = 0;
            } else if (vId == R.id.backSpace) {
                if (inputField.length() != 0) {
                    String oldStr = inputField.getText().toString();
                    String newStr = null;
                    // Removing a trailing dot re-enables the dot key. Removing any other character
                    // leaves the counter as it was.
                    if (oldStr.endsWith(".")) {
                        decimalCount = 0;
                    }
                    newStr = oldStr.substring(0, oldStr.length() - 1);
                    inputField.setText(newStr);
                }
            }
        }catch (Exception e){
            // Any failure in a handler is only printed, and the field keeps whatever text it had
            // reached.
            e.printStackTrace();
        }
    }

    public TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // setText puts the caret at the start, so the caret is moved back to the end after
            // each change.
            inputField.setSelection(inputField.length(), inputField.length());
            String input = inputField.getText().toString(); // 获取输入内容

            // 当输入框为空时，清空所有字段
            if (TextUtils.isEmpty(input)) {
                // The watcher is taken off while the fields are blanked so that clearing
                // inputField itself does not re-enter this method.
                inputField.removeTextChangedListener(this);
                // 同步清空各个输入框的内容
                binding.editText1.setText("");
                binding.editText2.setText("");
                binding.editText3.setText("");
                binding.editText4.setText("");
                inputField.addTextChangedListener(this);
                return;
            }else{
                // 根据当前输入的字段动态计算其他字段
                input = input.trim(); // 去除前后空格，避免解析异常
                // The fields are compared by reference to pick the source radix. The source field
                // is never rewritten, so the user's text is kept as typed.
                if (inputField == binding.editText1) { // 十进制转其他进制
                    int decimal = parseRadix(input, 10);
                    binding.editText2.setText(toBinary(decimal));
                    binding.editText3.setText(toOctal(decimal));
                    binding.editText4.setText(toHex(decimal));
                } else if (inputField == binding.editText2) { // 二进制转十进制
                    int binaryToDecimal = parseRadix(input, 2);
                    binding.editText1.setText(String.valueOf(binaryToDecimal));
                    binding.editText3.setText(toOctal(binaryToDecimal));
                    binding.editText4.setText(toHex(binaryToDecimal));
                } else if (inputField == binding.editText3) { // 八进制转十进制
                    int octalToDecimal = parseRadix(input, 8);
                    binding.editText1.setText(String.valueOf(octalToDecimal));
                    binding.editText2.setText(toBinary(octalToDecimal));
                    binding.editText4.setText(toHex(octalToDecimal));
                } else if (inputField == binding.editText4) { // 十六进制转十进制
                    int hexToDecimal = parseRadix(input, 16);
                    binding.editText1.setText(String.valueOf(hexToDecimal));
                    binding.editText2.setText(toBinary(hexToDecimal));
                    binding.editText3.setText(toOctal(hexToDecimal));
                }
            }
        }
    };

    // 辅助方法：安全解析字符串为整数（防崩溃）
    public final int parseRadix(String value, int radix) {
        // Returns 0 for text outside the radix's digits or beyond int range. For example, "A"
        // typed into the decimal field, "3000000000" in decimal, or 32 binary ones all give 0.
        // Empty input never reaches here, because the watcher handles it first.
        try {
            return Integer.parseInt(value, radix);
        } catch (NumberFormatException e) {
            return 0; // 解析失败返回0
        }
    }

    // 辅助方法：八进制转换
    public final String toOctal(int decimal) {
        // Negative values print as unsigned two's complement, so -1 would give "37777777777".
        return Integer.toOctalString(decimal);
    }

    // 辅助方法：十六进制转换
    public final String toHex(int decimal) {
        // The result uses lowercase letters, so 255 appears as "ff" even though the keypad enters
        // uppercase.
        return Integer.toHexString(decimal);
    }

    // 辅助方法：二进制转换
    public final String toBinary(int decimal) {
        // No leading zeros are produced; for example, 10 gives "1010" and 0 gives "0".
        return Integer.toBinaryString(decimal);
    }
}
