package scratchx;
import android.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatEditText;
import com.dalvivo.pesquisa.rebatedor.R;
import com.dalvivo.pesquisa.rebatedor.watcher.MoneyTextWatcher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
@RunWith(RobolectricTestRunner.class)
public class ScratchMoneyTest {
  static String hex(CharSequence s){StringBuilder b=new StringBuilder();for(int i=0;i<s.length();i++)b.append(Integer.toHexString(s.charAt(i))).append(' ');return b.toString();}
  @Test public void t() {
    java.util.Locale br = new java.util.Locale("pt","BR");
    String rx = String.format("[%s,.\\s]", java.text.NumberFormat.getCurrencyInstance(br).getCurrency().getSymbol() + " ");
    System.out.println("RX " + rx + " -> " + hex("R$ \u00a01,23".replaceAll(rx, "")));

    AppCompatEditText f = new AppCompatEditText(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    f.addTextChangedListener(new MoneyTextWatcher(f));
    f.setText("123456"); System.out.println("A["+f.getText()+"] "+hex(f.getText()));
    System.out.println("java.locale.providers=" + System.getProperty("java.locale.providers")+" "+java.util.Locale.getDefault());
    try { f.getText().append('7'); System.out.println("B["+f.getText()+"]"); } catch (Throwable e) { System.out.println("B threw " + e); }
    try { int e=f.getText().length(); f.getText().delete(e-1,e); System.out.println("C["+f.getText()+"]"); } catch (Throwable e) { System.out.println("C threw " + e); }
    try { f.setText("R$ 1.234,56"); System.out.println("D["+f.getText()+"]"); } catch (Throwable e) { System.out.println("D threw " + e); }
    AppCompatEditText g = new AppCompatEditText(RuntimeEnvironment.getApplication());
    g.addTextChangedListener(new MoneyTextWatcher(g, new java.util.Locale("pt","BR")));
    try { g.setText("5"); g.getText().append('0'); System.out.println("E["+g.getText()+"]"); } catch (Throwable e) { System.out.println("E threw " + e); }
  }
}
