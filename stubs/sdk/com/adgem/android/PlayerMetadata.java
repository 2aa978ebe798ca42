// Stand-in for the AdGem SDK (an offer-wall service): facts about the player given to AdGem (unused here).
package com.adgem.android;

public class PlayerMetadata {
    private PlayerMetadata() {
    }

    public static class Builder {
        private Builder() {
        }

        public static Builder createWithPlayerId(String playerId) {
            return new Builder();
        }

        public PlayerMetadata build() {
            return new PlayerMetadata();
        }
    }
}
