/*
 * Holds one ebook sub-section's id, title and ebook count.
 */
package com.app.EdugorillaTest1.Modals

data class EbookSubSectionModal(var ebook_id: Int?, var ebook_title: String?, var total_ebooks: Int)
