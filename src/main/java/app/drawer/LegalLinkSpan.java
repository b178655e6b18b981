/*
 * Clickable span in the consent text. It draws underlined text in the transparent_80p colour and,
 * on tap, asks the owning ConsentFragment to open a fixed privacy URL.
 */
package app.drawer;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import com.channel.weather.forecast.R;

public final class LegalLinkSpan extends ClickableSpan {
    public final ConsentFragment owner;

    public LegalLinkSpan(ConsentFragment consentFragment) {
        this.owner = consentFragment;
    }

    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        // Called on each redraw. requireContext throws IllegalStateException if the owner is
        // detached at that moment.
        textPaint.setColor(ContextCompat.getColor(this.owner.requireContext(), R.color.transparent_80p));
        textPaint.setUnderlineText(true);
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        this.owner.openUrl("https://terms.example/privacy");
    }
}
