// Stand-in for the AdGem SDK (an offer-wall service): facts about the player given to AdGem (the id is checked, then unused).
package com.adgem.android;

public class PlayerMetadata {
    private PlayerMetadata() {
    }

    public static class Builder {
        private Builder() {
        }

        public static Builder createWithPlayerId(String playerId) {
            if (playerId == null) {
                throw new IllegalArgumentException("Player ID can not be null");
            }
            if (playerId.length() > 65535) {
                throw new IllegalArgumentException("Player ID can not be more than 65535 characters");
            }
            return new Builder();
        }

        public PlayerMetadata build() {
            return new PlayerMetadata();
        }
    }
}
