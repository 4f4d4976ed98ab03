/*
 * Carries one Uri, set once in the constructor and read back through getUri.
 */
package com.wellebex.article.uri;

import android.net.Uri;

public class ArticlePhotoEvent {
    private Uri uri;

    public ArticlePhotoEvent(Uri uri) {
        super();
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
