/*
 * A FlipCardLinkClickListener whose link is fixed to a single web address.
 */
package app.listeners;

public class OpenQurekaTabClickListener extends FlipCardLinkClickListener {

    public OpenQurekaTabClickListener(FlipCardBannerResponse holder) {
        super(holder, "https://publisher.win.qureka.com");
    }
}
