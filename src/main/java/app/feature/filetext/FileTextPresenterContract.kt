/*
 * Empty contract for the file-text presenter that adds nothing to BaseView.
 */
package app.feature.filetext

import app.base3.BaseView

interface FileTextPresenterContract : BaseView {

}
