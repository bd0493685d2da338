/*
 * Holds the app's user-facing text and its two validation patterns as static fields of one class,
 * so that screens, validators and dialogs all read the same copy of each string. Most values are
 * Indonesian-language messages grouped by purpose: titles, loading text, errors, successes,
 * permissions, labels and log suffixes. Some contain java.util.Formatter placeholders and need
 * String.format with matching arguments before display, while others are meant to be joined to
 * another string. There are no methods. The fields without final can be reassigned by any code,
 * and every later reader then sees the new value.
 */
package com.elravio.agent.utils.constants;

/**
 * Fields declared static final String with a literal value are compile-time constants that javac
 * copies into each class that reads them, so editing one means recompiling those readers. Fields
 * without final are read from this class at run time.
 */
public class S {
    public static final String EMAIL_REGEX = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
    /**
     * Three lookaheads require at least one lowercase letter, one uppercase letter and one digit.
     * The body then allows only letters and digits, 6 to 25 of them. "Abc123" passes, "abc123"
     * fails for lack of a capital, and "Abc12!" fails because '!' is outside the class.
     */
    public static final String PASSWORD_REGEX = "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)[a-zA-Z\\d]{6,25}$";

    // Screen Titles
    public static String title_masuk = "Masuk";
    /**
     * These titles contain no placeholders and can be shown as they are.
     */
    public static String title_lupa_password = "Lupa Password?";
    public static String title_signup = "Daftar";
    public static String title_add_address = "Tambah Alamat";
    public static String title_choose_box = "Pilih Jenis Box";
    public static String title_destination = "Tujuan Pengiriman";
    public static String title_pickup_location = "Lokasi Penjemputan";
    public static String title_receiver_location = "Lokasi Penerima";
    public static String title_pickup_time = "Waktu Penjemputan";
    public static String title_sending_time = "Waktu Pengantaran";
    public static String title_summary = "Ringkasan";
    public static String title_orderlist = "Daftar Order";
    public static String title_news = "Berita";
    public static String title_pickuplist = "Daftar Pickup";
    public static String title_profile = "Profil";
    public static String title_pickup_address = "Alamat Pengambilan";


    // Loading
    public static String loading_text = "Loading";
    /**
     * The loading texts mix English and Indonesian, so translating one group does not cover the
     * other.
     */
    public static String loading_auth = "Authenticating...";
    public static String loading_save = "Simpan...";


    // Failures
    public static String error_generic = "%s Gagal";
    /**
     * The error_generic field above has one %s before the word "Gagal". String.format with "Login"
     * yields "Login Gagal".
     */
    public static String error_id_kosong = "ID tidak boleh kosong!";

    public static String error_nama_kosong = "Nama tidak boleh kosong!";
    /**
     * %d needs an integer argument. Passing a String makes String.format throw
     * IllegalFormatConversionException.
     */
    public static String error_nama_over_limit = "Nama tidak boleh lebih dari %d karakter!";
    public static String error_phone_kosong = "Nomor telepon tidak boleh kosong!";
    public static String error_phone_invalid = "Nomor telepon yang anda masukkan salah!";
    public static String error_email_kosong = "Email tidak boleh kosong!";
    public static String error_email_invalid = "Email yang anda masukkan salah!";
    public static String error_email_registered = "Alamat email sudah terdaftar. Silakan gunakan email lain!";
    public static String error_lupa_password = "Gagal Reset Password";

    /**
     * Both password messages have identical text, and the 6-25 range in them matches the length
     * bound in PASSWORD_REGEX. Changing that bound means updating both messages.
     */
    public static String error_password_kosong = "Batas password 6-25 karakter (mengandung huruf kapital, huruf kecil, dan angka)!";
    public static String error_password_invalid = "Batas password 6-25 karakter (mengandung huruf kapital, huruf kecil, dan angka)!";
    public static String error_confirm_password_kosong = "Konfirmasi password tidak boleh kosong!";
    public static String error_confirm_password_tidak_sama = "Password dan konfirmasi password harus sama!";
    public static String error_tidak_ada_data = "Tidak ada data diterima";
    public static String error_unknown = "Terjadi error. Silakan coba lagi";
    public static String error_connect = "Maaf! Tolong periksa koneksi internet Anda";
    public static String error_OOM = "Kehabisan memori. Silakan restart aplikasi anda";
    public static String error_camera = "Tidak dapat mengambil data gambar dari sumber";
    public static String error_not_implemented = "Maaf, belum bisa digunakan";
    public static String error_incomplete_form = "Harap isi bagian yang masih kosong terlebih dahulu";

    public static String fill_quantity_to_continue = "Silakan isi kuantitas untuk melanjutkan";

    /**
     * The text is identical to error_connect, so either field shows the same message.
     */
    public static String internet_problem = "Maaf! Tolong periksa koneksi internet Anda";
    public static String restrict_change_country = "Untuk mengganti negara domisili Anda, silakan masukkan nomor telepon yang sesuai.";
    public static String error_unproccessable = "Terjadi error. Silakan isi dengan konten yang benar dan coba lagi";
    public static String error_empty_form = "Bagian ini tidak boleh kosong";
    public static String error_invalid_selection = "Pilihan tidak valid";
    public static String error_destination_not_found = "Lokasi tidak terdeteksi";
    public static String error_your_destination_not_found = "Lokasi anda tidak terdeteksi";
    public static String error_order_id_not_found = "Id order tidak terdeteksi";
    public static String error_cancel_reason_notselected = "Mohon pilih alasan anda";
    public static String error_image_above_limit = "Ukuran file gambar terlalu besar";
    public static String error_image_cannot_be_resized = "File gambar tidak dapat dikonversi";
    public static String error_cannot_access_edit_profile = "Tidak dapat mengakses edit profile";
    public static String error_age_limit_restriction = "Maaf umur anda belum mencukupi";

    /**
     * These five authentication messages are separate fields. Nothing here ties them to numeric
     * codes, so any mapping lives with the callers.
     */
    public static String error_auth_code_one = "Membutuhkan token app, silakan login";
    public static String error_auth_code_two = "Token anda tidak berlaku, silakan login kembali";
    public static String error_auth_code_three = "Token anda kadaluarsa, silakan login kembali";
    public static String error_auth_code_four = "Alamat email atau password tidak cocok";
    public static String error_auth_code_five = "Maaf, akun Anda masih dalam proses pengecekan oleh admin. Silahkan menunggu konfirmasi";

    // Errors pick address
    public static final String error_address_empty = "Silahkan pilih alamat terlebih dahulu";
    public static final String error_address_empty_2 = "Silahkan masukkan alamat terlebih dahulu";
    public static final String error_detail_destination_address_empty = "Silahkan masukkan detail alamat terlebih dahulu";
    public static final String error_detail_destination_address_above_limit = "Silahkan pendekkan detail alamat terlebih dahulu";
    public static final String error_receiver_name_empty = "Silahkan masukkan nama penerima terlebih dahulu";
    public static final String error_receiver_name_above_limit = "Silahkan pendekkan nama penerima terlebih dahulu";
    public static final String error_receiver_phone_empty = "Silahkan masukkan nomor telepon terlebih dahulu";
    public static final String error_receiver_phone_not_ina = "Silahkan masukkan nomor telepon indonesia";
    public static final String error_receiver_phone_below_limit = "Jumlah nomor telepon lebih sedikit dari batas";
    public static final String error_receiver_phone_above_limit = "Jumlah nomor telepon lebih banyak dari batas";
    public static final String error_invalid_contact = "Nomor kontak tidak valid";

    /**
     * The bound is supplied at format time. String.format with 10 gives "... lebih dari 10".
     */
    public static final String error_receiver_detail_address_above_limit = "Jumlah karakter rincian alamat lebih dari %d";
    public static final String error_receiver_detail_address_below_limit = "Jumlah karakter rincian alamat kurang dari %d";
    /**
     * Unlike the detail-address messages, these two hard-code their limits of 1000 and 15
     * characters. Changing a limit means editing the text itself.
     */
    public static final String error_message_above_limit = "Jumlah karakter pesan lebih dari 1000";
    public static final String error_message_below_limit = "Jumlah karakter pesan kurang dari 15";

    public static final String error_receiver_location_incomplete = "Lokasi yang Anda pilih tidak dapat digunakan. Silahkan coba lokasi yang lebih akurat.";

    public static final String error_pickup_time_empty = "Silahkan pilih waktu penjemputan terlebih dahulu";
    public static final String error_send_time_empty = "Silahkan pilih waktu pengantaran terlebih dahulu";

    public static final String error_invalid_datetime = "Waktu yang dimasukkan tidak valid";
    public static final String error_invalid_date = "Tanggal yang dimasukkan tidak valid";
    public static final String error_invalid_time = "Jam yang dimasukkan tidak valid";

    public static final String error_agent_not_selected = "Silahkan pilih agent/kurir terlebih dahulu";
    public static final String error_destination_address_notfound = "Tujuan pengiriman tidak tersedia";
    public static final String error_box_empty = "Silahkan pilih box terlebih dahulu";
    public static final String error_box_reference_list_failed = "Daftar box tidak tersedia untuk negara anda";

    /**
     * The 16-digit count is fixed in the text, while the passport message below takes its count
     * through %d.
     */
    public static final String error_receiver_identity_invalid = "Nomor KTP harus sebanyak 16 digit";
    public static final String error_no_passport_below_limit = "Jumlah nomor passport kurang dari %d";

    /**
     * The minimum of 6 is written into the text rather than passed as an argument.
     */
    public static final String error_no_id_below_limit = "Jumlah karakter id kurang dari 6";

    // Notification
    public static String notif_skip_pickupAddress = "Lokasi pickup tidak dapat diubah, lanjut halaman berikutnya";

    // Success
    public static String success_lupa_password = "Harap Cek Email Anda.";
    public static String success_register = "Register Berhasil. Harap Cek Email Anda.";
    public static String success_cancel_order = "Order berhasil dibatalkan";
    public static String success_cancel_pickup = "Pickup berhasil dibatalkan";
    public static String success_confirm_order = "Konfirmasi order berhasil";
    public static String success_update_order = "Update order berhasil";
    public static String success_change_password = "Penggantian password berhasil";
    public static String success_send_help_message = "Pengiriman pesan berhasil";
    public static String success_update_profile = "Profil berhasil diperbaharui";
    public static String success_update_email = "Email berhasil diperbaharui";
    public static String success_update_phone = "Telepon berhasil diperbaharui";
    public static String success_delete_address = "Penghapusan alamat berhasil";


    // Permissions
    public static final String permissions_ask = "Silakan beri izin untuk aplikasi ini";
    public static final String permissions_cancel = "Batal";
    public static final String permissions_denied = "Permintaan izin ditolak, beberapa fitur tidak dapat bekerja";
    public static final String permissions_failed = "Permintaan izin ditolak, fitur tidak dapat bekerja";
    public static final String permissions_title = "Permintaan Izin";
    public static final String permissions_reason = "Butuh izin agar aplikasi bisa bekerja";
    public static final String permissions_setting = "Pengaturan";
    public static final String permissions_back_setting = "Pengaturan Selesai";
    public static final String permissions_camera = "Permintaan izin untuk kamera";
    public static final String permissions_location = "Permintaan izin untuk lokasi";
    public static final String permissions_location_network = "Mohon aktifkan GPS dan jaringan internet";
    public static final String permissions_call_contact = "Permintaan izin untuk panggilan & kontak";
    public static final String permissions_camera_gallery = "Permintaan izin untuk kamera & gallery";

    // Gender Type Label
    public static final String genderType_male_label = "Pria";
    public static final String genderType_female_label = "Wanita";

    // User ID Type Label
    public static final String idCardType_driver_label = "Surat Izin Mengemudi";
    public static final String idCardType_resident_label = "Kartu Identitas Penduduk";
    public static final String idCardType_passport_label = "Passport";

    // Order Type Label
    public static final String orderType_buy_box_label = "Beli";
    /**
     * Formatting with 2 gives "Beli 2 Box". The send variant two lines down works the same way.
     */
    public static final String orderType_buy_box_pending_label = "Beli %d Box";
    public static final String orderType_send_box_label = "Kirim";
    public static final String orderType_send_box_pending_label = "Kirim %d Box";
    /**
     * The shipment and buy-box sub-labels hold the same text but stay separate fields, so one can
     * change without affecting the other.
     */
    public static final String orderType_send_shipment_sub_label = "Dikirim ke";
    public static final String orderType_send_box_sub_label = "Dijemput di";
    public static final String orderType_buy_box_sub_label = "Dikirim ke";

    // Pickup Fragment
    public static final String[] pickup_fragment_titles = {"Pending", "Oleh Anda", "Oleh Mitra"};

    // Empty Values
    public static String empty = "";
    /**
     * Works as a visible placeholder where a value is missing, unlike the empty string above it.
     */
    public static String empty_strip = "-";
    public static String empty_unknown = "unknown";
    public static String empty_destination = "Belum ada lokasi yang dimasukkan";

    // Confirmations
    public static String confirmation_delete_address_title = "Hapus Alamat";
    /**
     * %s takes the address name that is inserted into the question.
     */
    public static String confirmation_delete_address_message = "Apakah anda yakin ingin menghapus alamat %s?";
    public static String confirmation_cancel_pickup_title = "Pembatalan Pickup";
    public static String confirmation_cancel_pickup_message = "Apakah anda yakin ingin membatalkan pickup ini?";
    public static String confirmation_logout_title = "Logout";
    public static String confirmation_logout_message = "Apakah anda ingin logout dari aplikasi?";

    // Register Success
    public static final String register_success_title = "Pendaftaran berhasil!";
    /**
     * The single %s is filled with the name shown after "Hello".
     */
    public static final String register_success_message = "Hello %s, Anda telah berhasil mendaftar menjadi Mitra Antaran. Silahkan tunggu konfirmasi melalui email untuk tahap lebih lanjut.";
    public static final String register_success_confirm = "Oke";

    // Buttons
    public static String text_ya = "Ya";
    public static String text_tidak = "Tidak";
    public static String text_exit = "Exit";
    /**
     * An integer count goes inside the parentheses: formatting with 3 gives "BELUM TERJADWAL (3)".
     */
    public static String text_pickup_pending = "BELUM TERJADWAL (%d)";
    /**
     * The final %s is substituted into the sentence after the service name.
     */
    public static final String sellbox_head_notes = "Mohon hubungi Customer Service LoveTKI %s untuk memilih jenis box yang sesuai.";
    public static String text_box_content_label = "Isi Paket %d";
    /**
     * %s is a word such as a box kind, inserted after "Jumlah".
     */
    public static String text_your_own_box = "Jumlah %s Anda";
    /**
     * %s receives the user's code value.
     */
    public static String text_your_antaran_id = "LoveTKI Code Anda: %s";
    public static String label_shipment_price = "Biaya Pengiriman";
    public static String label_sendbox_type = "Jemput";
    public static String label_buybox_type = "Antar";
    /**
     * The trailing space lets a name be appended directly, for example "Diterima oleh " plus
     * "Budi".
     */
    public static String label_received_by = "Diterima oleh ";

    // Hint Text
    public static String hint_search_order = "Cari order";

    // Camera
    public static String camera_permission_message = "Butuh izin kamera";

    // Version Checker
    public static String version_new = "Versi Terbaru Tersedia";
    public static String version_message = "Silakan install versi terbaru";
    public static String version_okay = "Pergi ke Play Store";
    public static String version_later = "Nanti";
    /**
     * Ends with "v" so that a version string can be concatenated directly after it.
     */
    public static String version_about_text = "Aplikasi Mitra App, v";

    // Menu Title
    public static final String menu_signup_page = "%s of 3";
    /**
     * Both placeholders are %s, so integers or strings both format; "%s of %s" with 2 and 5 gives
     * "2 of 5". The signup variant above fixes the total at 3.
     */
    public static final String menu_create_order_page = "%s of %s";

    // Logs
    public static String log_buyboxInterface = " must implement BuyBoxInterface";
    /**
     * Each log suffix starts with a space so it can follow a class or object name directly when
     * concatenated.
     */
    public static String log_sendPackageInterface = " must implement SendPackageInterface";
    public static String log_signupInterface = " must implement SignupInterface";
    public static String log_editOrderInterface = " must implement EditOrderInterface";

    /**
     * A separator for joining parts of a value, such as address pieces, with a comma and a space.
     */
    public static String comma_space = ", ";

}
