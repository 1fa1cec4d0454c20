/*
 * Builds the localized FAQ content for FAQActivity by reading a language code from the
 * "language_prefrences" SharedPreferences and picking eight question strings and eight answer
 * strings for that code. Questions become collapsed FaqItem objects appended to
 * activity.expandedItems, while the answers replace activity.faqEntries as one list. Two when
 * blocks with the same language codes build the lists in the same topic order, so question n and
 * answer n describe the same topic. Only after both are stored does load switch to the Main
 * dispatcher and run a ChannelClickListener built from the same activity and RecyclerView.
 */
package faq

import android.content.Context.MODE_PRIVATE
import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import com.pelvalix.mirroring.cast.tv.R
import com.pelvalix.mirroring.cast.tv.faq.faq_activity.FAQActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.FaqItem

/**
 * Keeps no state of its own beyond the two constructor references, so every load call recomputes
 * both lists from whatever language is stored at that moment. The RecyclerView is not read here;
 * it is only handed to the final step.
 */
class FaqQuestionLoader(
    private val activity: FAQActivity,
    private val recyclerView: RecyclerView
) {

    /**
     * The only suspension point is the closing withContext. Every preference read, list build and
     * write to the activity runs on whichever dispatcher the caller's coroutine uses, and the
     * answer list is assigned before the switch to Main.
     */
    suspend fun load() {
        // MODE_PRIVATE opens the app-private preferences file with this exact name, creating an
        // empty one if none exists. The same file name is used again for the answer lookup, so
        // both reads see one store; an empty store makes both fall back to "en".
        val sharedPreferences = activity.getSharedPreferences("language_prefrences", MODE_PRIVATE)

        // The preference key is the text of a string resource, not a literal. The code that saves
        // the language and this reader stay in step only while both take the key from
        // R.string.language_key.
        val languageCode = activity.resources.getString(R.string.language_key)
        // getString returns the "en" default when the key has never been saved, so a fresh install
        // gets English. The comparisons below use exact, case-sensitive equality, so a stored "EN"
        // or "en-US" matches no named branch and reaches else.
        val selectedLanguageCode = sharedPreferences.getString(languageCode, "en")!!
        // Collects question texts in display order. Every branch below adds exactly two groups of
        // four, so the list always ends with eight entries, one for each of the eight answers
        // built later.
        val faqQuestions = ArrayList<String>()

        // Each condition is literal == selectedLanguageCode, and the first true condition wins.
        // The named codes are en, ar, hi, pt, es, fr, de, tr, in, it, ru and ko; any other value,
        // including an empty string, lands in else.
        when {
            "en" == selectedLanguageCode -> {
                // Indexes 0 to 3 in every language: what mirroring is, whether any TV works, how
                // to connect, and whether mirroring equals casting. Each other branch keeps this
                // topic order so index lookups stay aligned.
                faqQuestions.addAll(
                    listOf("What is screen mirroring and how does it work?",
                        "Can I use screen mirroring with any TV?",
                        "How do I connect my device to the TV for screen mirroring?",
                        "Is screen mirroring the same as casting?"
                    )
                )
                // Indexes 4 to 7: use without Wi-Fi, performance impact, security, and maximum
                // distance. Two of these strings share one source line but are still separate list
                // elements, giving eight questions in total.
                faqQuestions.addAll(
                    listOf("Can I use screen mirroring without a Wi-Fi connection?",
                        "Does screen mirroring impact the performance of my device?","Is screen mirroring secure?",
                        "What is the maximum distance I can be from the TV while screen mirroring?"
                    )
                )

            }

            "ar" == selectedLanguageCode -> {
                // Arabic questions for the stored code "ar", kept in the same topic order as
                // English so that question 0 here still pairs with the first Arabic answer added
                // by the second when block.
                faqQuestions.addAll(
                    listOf(
                        "ما هو انعكاس الشاشة وكيف يعمل؟",
                        "هل يمكنني استخدام انعكاس الشاشة مع أي تلفزيون؟",
                        "كيف أقوم بتوصيل جهازي بالتلفزيون لنسخ الشاشة؟",
                        "هل انعكاس الشاشة هو نفسه الإرسال؟"
                    )
                )
                // The remaining four Arabic questions fill indexes 4 to 7; the Arabic answer
                // branch also adds two groups of four, keeping the counts equal.
                faqQuestions.addAll(
                    listOf(
                        "هل يمكنني استخدام انعكاس الشاشة بدون اتصال Wi-Fi؟",
                        "هل تؤثر انعكاس الشاشة على أداء جهازي؟",
                        "هل انعكاس الشاشة آمن؟",
                        "ما هي أقصى مسافة يمكنني أن أكونها من التلفزيون أثناء انعكاس الشاشة؟"
                    )
                )
            }
            "hi" == selectedLanguageCode -> {
                // Selected only for the exact code "hi". Like the other branches, it appends
                // rather than assigns, so the order of these two addAll calls fixes the question
                // positions.
                faqQuestions.addAll(
                    listOf(
                        "स्क्रीन मिररिंग क्या है और यह कैसे काम करती है?",
                        "क्या मैं किसी भी टीवी के साथ स्क्रीन मिररिंग का उपयोग कर सकता हूँ?",
                        "मैं स्क्रीन मिररिंग के लिए अपने डिवाइस को टीवी से कैसे कनेक्ट करूं?",
                        "क्या स्क्रीन मिररिंग कास्टिंग के समान है?"
                    )
                )
                // Hindi questions 4 to 7, covering Wi-Fi, performance, security and distance in
                // the same order as the English second group.
                faqQuestions.addAll(
                    listOf(
                        "क्या मैं वाई-फ़ाई कनेक्शन के बिना स्क्रीन मिररिंग का उपयोग कर सकता हूँ?",
                        "क्या स्क्रीन मिररिंग मेरे डिवाइस के प्रदर्शन को प्रभावित करती है?",
                        "क्या स्क्रीन मिररिंग सुरक्षित है?",
                        "स्क्रीन मिररिंग के दौरान मैं टीवी से अधिकतम कितनी दूरी पर रह सकता हूँ?"
                    )
                )
            }
            "pt" == selectedLanguageCode -> {
                // Portuguese questions for "pt". The four strings here must stay at indexes 0 to 3
                // because the Portuguese answers added later follow the same positions.
                faqQuestions.addAll(
                    listOf(
                        "O que é espelhamento de tela e como ele funciona?",
                        "Posso usar o espelhamento de tela com qualquer TV?",
                        "Como conecto meu dispositivo à TV para espelhamento de tela?",
                        "Espelhamento de tela é o mesmo que transmissão?"
                    )
                )

                // Second Portuguese group, indexes 4 to 7. Removing or reordering any entry here
                // shifts every later question against its answer.
                faqQuestions.addAll(
                    listOf(
                        "Posso usar o espelhamento de tela sem uma conexão Wi-Fi?",
                        "O espelhamento de tela afeta o desempenho do meu dispositivo?",
                        "O espelhamento de tela é seguro?",
                        "Qual é a distância máxima que posso estar da TV durante o espelhamento de tela?"
                    )
                )
            }
            "es" == selectedLanguageCode ->{
                // Spanish questions for "es", in the shared topic order; the Spanish answer branch
                // supplies the matching texts at the same indexes.
                faqQuestions.addAll(
                    listOf(
                        "Qué es la duplicación de pantalla y cómo funciona?",
                        "Puedo usar la duplicación de pantalla con cualquier televisor?",
                        "Cómo conecto mi dispositivo al televisor para duplicar la pantalla?",
                        "La duplicación de pantalla es lo mismo que el casting?"
                    )
                )

                // Second Spanish group, bringing this branch to eight questions like every other
                // branch.
                faqQuestions.addAll(
                    listOf(
                        "Puedo usar la duplicación de pantalla sin una conexión Wi-Fi?",
                        "La duplicación de pantalla afecta el rendimiento de mi dispositivo?",
                        "Es segura la duplicación de pantalla?",
                        "Cuál es la distancia máxima a la que puedo estar del televisor durante la duplicación de pantalla?"
                    )
                )
            }
            "fr" == selectedLanguageCode ->{
                faqQuestions.addAll(
                    listOf(
                        "Qu'est-ce que la mise en miroir d'écran et comment ça marche ?",
                        "Puis-je utiliser la duplication d'écran avec n'importe quel téléviseur\u00a0?",
                        "Comment connecter mon appareil au téléviseur pour la duplication d'écran\u00a0?",
                        "La duplication d'écran est-elle la même chose que la diffusion\u00a0?"
                    )
                )

                faqQuestions.addAll(
                    listOf(
                        "Puis-je utiliser la duplication d'écran sans connexion Wi-Fi\u00a0?",
                        "La duplication d'écran a-t-elle un impact sur les performances de mon appareil\u00a0?",
                        "La duplication d'écran est-elle sécurisée\u00a0?",
                        "À quelle distance maximale puis-je me trouver du téléviseur pendant la duplication d'écran\u00a0?"
                    )
                )
            }
            "de" == selectedLanguageCode ->{
                // German questions for "de", indexes 0 to 3, matching the German answers built in
                // the second when block.
                faqQuestions.addAll(
                    listOf(
                        "Was ist Bildschirmspiegelung und wie funktioniert sie?",
                        "Kann ich die Bildschirmspiegelung mit jedem Fernseher verwenden?",
                        "Wie verbinde ich mein Gerät für die Bildschirmspiegelung mit dem Fernseher?",
                        "Ist Bildschirmspiegelung dasselbe wie Casting?"
                    )
                )

                // Second German group; the last question is the longest in this branch and may
                // wrap across several lines when shown.
                faqQuestions.addAll(
                    listOf(
                        "Kann ich die Bildschirmspiegelung ohne WLAN-Verbindung verwenden?",
                        "Beeinträchtigt die Bildschirmspiegelung die Leistung meines Geräts?",
                        "Ist die Bildschirmspiegelung sicher?",
                        "Was ist die maximale Entfernung, die ich während der Bildschirmspiegelung vom Fernseher entfernt sein darf?"
                    )
                )
            }
            "tr" == selectedLanguageCode ->{
                // Turkish questions for "tr", same four opening topics in the same order.
                faqQuestions.addAll(
                    listOf(
                        "Ekran yansıtma nedir ve nasıl çalışır?",
                        "Ekran yansıtmayı herhangi bir TV ile kullanabilir miyim?",
                        "Ekran yansıtma için cihazımı TV'ye nasıl bağlarım?",
                        "Ekran yansıtma, yayınlama ile aynı şey midir?"
                    )
                )

                // Second Turkish group, indexes 4 to 7, giving eight Turkish questions.
                faqQuestions.addAll(
                    listOf(
                        "Wi-Fi bağlantısı olmadan ekran yansıtmayı kullanabilir miyim?",
                        "Ekran yansıtma, cihazımın performansını etkiler mi?",
                        "Ekran yansıtma güvenli mi?",
                        "Ekran yansıtma sırasında TV'den olabileceğim maksimum mesafe nedir?"
                    )
                )
            }
            "in" == selectedLanguageCode ->{
                // Chosen only when the stored code is exactly "in"; a stored "id" does not match
                // here and gets the English fallback, while the answer branch checks the same "in"
                // literal, so both lists stay in one language either way.
                faqQuestions.addAll(
                    listOf(
                        "Apa itu pencerminan layar dan bagaimana cara kerjanya?",
                        "Dapatkah saya menggunakan pencerminan layar dengan TV apa pun?",
                        "Bagaimana cara menyambungkan perangkat saya ke TV untuk pencerminan layar?",
                        "Apakah pencerminan layar sama dengan transmisi?"
                    )
                )

                // Second group for the "in" branch, indexes 4 to 7.
                faqQuestions.addAll(
                    listOf(
                        "Dapatkah saya menggunakan pencerminan layar tanpa koneksi Wi-Fi?",
                        "Apakah pencerminan layar memengaruhi kinerja perangkat saya?",
                        "Apakah pencerminan layar aman?",
                        "Berapa jarak maksimum yang dapat saya tempuh dari TV saat melakukan pencerminan layar?"
                    )
                )
            }
            "it" == selectedLanguageCode ->{
                // Italian questions for "it", indexes 0 to 3, in the topic order shared by every
                // branch.
                faqQuestions.addAll(
                    listOf(
                        "Che cos'è il mirroring dello schermo e come funziona?",
                        "Posso utilizzare il mirroring dello schermo con qualsiasi TV?",
                        "Come collego il mio dispositivo alla TV per il mirroring dello schermo?",
                        "Il mirroring dello schermo è uguale al casting?"
                    )
                )

                // Second Italian group; eight Italian questions in total, as the Italian answer
                // branch expects.
                faqQuestions.addAll(
                    listOf(
                        "Posso utilizzare il mirroring dello schermo senza una connessione Wi-Fi?",
                        "Il mirroring dello schermo influisce sulle prestazioni del mio dispositivo?",
                        "Il mirroring dello schermo è sicuro?",
                        "Qual è la distanza massima dalla TV durante il mirroring dello schermo?"
                    )
                )
            }
            "ru" == selectedLanguageCode ->{
                // Russian questions for "ru", indexes 0 to 3, paired by position with the Russian
                // answers added later.
                faqQuestions.addAll(
                    listOf(
                        "Что такое дублирование экрана и как оно работает?",
                        "Могу ли я использовать дублирование экрана с любым телевизором?",
                        "Как подключить устройство к телевизору для зеркального отображения экрана?",
                        "Является ли зеркалирование экрана таким же, как кастинг?"
                    )
                )

                // Second Russian group, indexes 4 to 7.
                faqQuestions.addAll(
                    listOf(
                        "Могу ли я использовать дублирование экрана без подключения к Wi-Fi?",
                        "Влияет ли дублирование экрана на производительность моего устройства?",
                        "Безопасно ли зеркалирование экрана?",
                        "На каком максимальном расстоянии я могу находиться от телевизора во время дублирования экрана?"
                    )
                )
            }
            "ko" == selectedLanguageCode ->{
                // Korean questions for "ko", the last named code; anything after this point is
                // handled by else.
                faqQuestions.addAll(
                    listOf(
                        "화면 미러링이란 무엇이며 어떻게 작동합니까?",
                        "모든 TV에서 화면 미러링을 사용할 수 있습니까?",
                        "화면 미러링을 위해 장치를 TV에 어떻게 연결합니까?",
                        "화면 미러링은 전송과 동일합니까?"
                    )
                )
                // Second Korean group, bringing the Korean list to eight entries.
                faqQuestions.addAll(
                    listOf(
                        "Wi-Fi 연결 없이 화면 미러링을 사용할 수 있나요?",
                        "화면 미러링이 내 장치의 성능에 영향을 줍니까?",
                        "화면 미러링은 안전한가요?",
                        "화면 미러링 중에 TV에서 가능한 최대 거리는 얼마입니까?"
                    )
                )
            }
            else -> {
                // Fallback for every unmatched code: it repeats the English "en" questions word
                // for word, so a change to the English text has to be made in both places to keep
                // them identical.
                faqQuestions.addAll(
                    listOf("What is screen mirroring and how does it work?",
                        "Can I use screen mirroring with any TV?",
                        "How do I connect my device to the TV for screen mirroring?",
                        "Is screen mirroring the same as casting?"
                    )
                )
                // Second fallback group, identical to the English indexes 4 to 7, so the fallback
                // also yields eight questions.
                faqQuestions.addAll(
                    listOf("Can I use screen mirroring without a Wi-Fi connection?",
                        "Does screen mirroring impact the performance of my device?","Is screen mirroring secure?",
                        "What is the maximum distance I can be from the TV while screen mirroring?"
                    )
                )
            }
        }

        Log.d("TAG", "name_id: " + faqQuestions)
        // Walks the questions in list order, so expandedItems receives them in the same order that
        // faqEntries receives answers. Items are appended to whatever expandedItems already holds;
        // nothing here clears it, so a second load on the same activity adds another eight after
        // the first eight.
        faqQuestions.forEachIndexed { index, s ->
            val logText = "Faq Questions-> $s"
            // println writes to standard output, which Android sends to logcat, so each question
            // also appears as its own line next to the combined Log.d entry.
            println(logText)
            // Each question starts as a collapsed FAQ item

            activity.expandedItems.add(FaqItem().apply {
                // The question string is stored as it is, with no trimming; unlike the answers,
                // the questions carry no trailing "\n".
                question = s
                isExpanded = false
            })

        }

        // The key resource is resolved again rather than reusing languageCode; it yields the same
        // key string, so this lookup reads the same preference as the first.
        val languageCode2 = activity.resources.getString(R.string.language_key)
        // Same file name, key and "en" default as the first read, so a missing preference again
        // selects English. The two lists agree on language as long as the stored value does not
        // change between the two reads.
        val selectedLanguageCode2 = activity.getSharedPreferences("language_prefrences", MODE_PRIVATE).getString(languageCode2, "en")!!

        // Answer texts, index-aligned with the questions. Every answer string ends in "\n", so
        // anything that shows one as-is gets a trailing line break.
        val faqFragmentArray = ArrayList<String>()

        // Uses the same twelve codes in the same order as the question when, plus else. A language
        // added to only one of the two blocks would pair localized questions with English answers
        // from this else, or the reverse.
        when {
            "en" == selectedLanguageCode2 -> {
                // English answers for indexes 0 to 3; answer 0 includes the sentence that the
                // device and TV must share one Wi-Fi network.
                faqFragmentArray.addAll(listOf("Screen mirroring is the process of duplicating the screen of a device (such as a smartphone or tablet) onto a TV screen. It typically requires a compatible TV and a device that supports screen mirroring. The device and TV must be connected to the same Wi-Fi network, and the device can then send its screen display to the TV.\n",
                    "Not all TVs support screen mirroring. Check the specifications of your TV to see if it supports this feature, or check the documentation that came with the TV.\n",
                    "The specific steps to connect a device to a TV for screen mirroring vary depending on the device and TV, but generally involve enabling screen mirroring on both the device and the TV, and then selecting the TV as the screen mirroring target on the device.\n",
                    "Screen mirroring and casting are similar concepts, but they are not the same thing. Screen mirroring is a direct duplication of the screen, while casting typically involves sending content (such as a video) from a device to the TV, rather than duplicating the entire screen.\n"))
                // English answers 4 to 7. Index 6 answers the security question with a statement
                // about data collection and the system warning shown before mirroring.
                faqFragmentArray.addAll(listOf("Most screen mirroring requires a Wi-Fi connection, but some devices and TVs may support screen mirroring using other technologies such as Bluetooth. Check the specifications of your device and TV for more information.\n",
                    "Screen mirroring can impact the performance of a device, particularly if the device is not powerful enough to handle the increased load of sending its screen display to the TV. Some screen mirroring solutions are more resource-intensive than others, so consider this when choosing a screen mirroring solution.\n",
                    "We will not monitor or collect any information on you and your mobile phone. You can cast your screen without any worry. The system may warn you that there is a safety hazard before screen mirroring. This is just a regular reminder, it will be prompted when you use the screen projection or screen recording function.\n",
                    "The maximum distance you can be from the TV while screen mirroring depends on the strength of your Wi-Fi signal. In general, the closer you are to the TV, the stronger the Wi-Fi signal will be, and the better the screen mirroring performance will be.\n"));
            }

            "ar" == selectedLanguageCode2 -> {
                // Arabic answers 0 to 3; like English, the first one keeps the same-Wi-Fi-network
                // sentence.
                faqFragmentArray.addAll(listOf("انعكاس الشاشة هو عملية نسخ شاشة الجهاز (مثل الهاتف الذكي أو الجهاز اللوحي) على شاشة التلفزيون. يتطلب عادةً جهاز تلفزيون متوافقًا وجهازًا يدعم انعكاس الشاشة. يجب توصيل الجهاز والتلفزيون بنفس شبكة Wi-Fi ، ويمكن للجهاز بعد ذلك إرسال شاشة العرض الخاصة به إلى التلفزيون.\n",
                    "لا تدعم جميع أجهزة التلفزيون انعكاس الشاشة. تحقق من مواصفات التلفزيون الخاص بك لمعرفة ما إذا كان يدعم هذه الميزة ، أو تحقق من الوثائق المرفقة مع التلفزيون.\n",
                    "تختلف الخطوات المحددة لتوصيل جهاز بجهاز تلفزيون لنسخ الشاشة وفقًا للجهاز والتلفزيون ، ولكنها تتضمن عمومًا تمكين انعكاس الشاشة على كل من الجهاز والتلفزيون ، ثم تحديد التلفزيون كهدف لنسخ الشاشة على الجهاز.\n",
                    "يعتبر انعكاس الشاشة والبث مفاهيم متشابهة ، ولكنهما ليسا نفس الشيء. انعكاس الشاشة هو تكرار مباشر للشاشة ، بينما يتضمن الإرسال عادةً إرسال محتوى (مثل فيديو) من جهاز إلى التلفزيون ، بدلاً من تكرار الشاشة بأكملها.\n"));
                // Arabic answers 4 to 7, giving eight entries to match the eight Arabic questions.
                faqFragmentArray.addAll(listOf("تتطلب معظم نسخ الشاشة اتصالاً بشبكة Wi-Fi ، ولكن قد تدعم بعض الأجهزة وأجهزة التلفزيون خاصية انعكاس الشاشة باستخدام تقنيات أخرى مثل Bluetooth. تحقق من مواصفات جهازك والتلفزيون لمزيد من المعلومات.\n",
                    "يمكن أن يؤثر انعكاس الشاشة على أداء الجهاز ، خاصةً إذا لم يكن الجهاز قويًا بما يكفي للتعامل مع الحمل المتزايد لإرسال عرض الشاشة إلى التلفزيون. بعض حلول انعكاس الشاشة تستهلك موارد أكثر من غيرها ، لذا ضع في اعتبارك هذا عند اختيار حل انعكاس الشاشة.\n",
                    "لن نقوم بمراقبة أو جمع أي معلومات عنك وعلى هاتفك المحمول. يمكنك إرسال شاشتك دون أي قلق. قد يحذرك النظام من وجود مخاطر تتعلق بالسلامة قبل انعكاس الشاشة. هذا مجرد تذكير عادي ، سيُطلب منك عند استخدام عرض الشاشة أو وظيفة تسجيل الشاشة.\n",
                    "تعتمد أقصى مسافة يمكن أن تكون عليها من التلفزيون أثناء انعكاس الشاشة على قوة إشارة Wi-Fi الخاصة بك. بشكل عام ، كلما اقتربت من التلفزيون ، زادت قوة إشارة Wi-Fi ، وكان أداء انعكاس الشاشة أفضل.\n"));
            }

            "hi" == selectedLanguageCode2 -> {
                // Hindi answers 0 to 3; the first also keeps the same-network sentence found in
                // English and Arabic.
                faqFragmentArray.addAll(listOf(
                    "स्क्रीन मिररिंग किसी डिवाइस (जैसे स्मार्टफोन या टैबलेट) की स्क्रीन को टीवी स्क्रीन पर डुप्लिकेट करने की प्रक्रिया है। इसके लिए आमतौर पर एक संगत टीवी और एक उपकरण की आवश्यकता होती है जो स्क्रीन मिररिंग का समर्थन करता हो। डिवाइस और टीवी को एक ही वाई-फाई नेटवर्क से कनेक्ट होना चाहिए, और फिर डिवाइस अपना स्क्रीन डिस्प्ले टीवी पर भेज सकता है.\n",
                    "सभी टीवी स्क्रीन मिररिंग का समर्थन नहीं करते हैं। यह देखने के लिए कि क्या यह इस सुविधा का समर्थन करता है, अपने टीवी के विनिर्देशों की जाँच करें, या टीवी के साथ आए दस्तावेज़ की जाँच करें।.\n",
                    "स्क्रीन मिररिंग के लिए किसी डिवाइस को टीवी से कनेक्ट करने के विशिष्ट चरण डिवाइस और टीवी के आधार पर अलग-अलग होते हैं, लेकिन आम तौर पर डिवाइस और टीवी दोनों पर स्क्रीन मिररिंग को सक्षम करना और फिर डिवाइस पर स्क्रीन मिररिंग लक्ष्य के रूप में टीवी का चयन करना शामिल होता है।.\n",
                    "स्क्रीन मिररिंग और कास्टिंग समान अवधारणाएँ हैं, लेकिन वे एक ही चीज़ नहीं हैं। स्क्रीन मिररिंग स्क्रीन का प्रत्यक्ष डुप्लिकेशन है, जबकि कास्टिंग में आम तौर पर संपूर्ण स्क्रीन को डुप्लिकेट करने के बजाय डिवाइस से टीवी पर सामग्री (जैसे वीडियो) भेजना शामिल होता है।.\n"));
                // Hindi answers 4 to 7, in the Wi-Fi, performance, security, distance order.
                faqFragmentArray.addAll(listOf(
                    "अधिकांश स्क्रीन मिररिंग के लिए वाई-फाई कनेक्शन की आवश्यकता होती है, लेकिन कुछ डिवाइस और टीवी ब्लूटूथ जैसी अन्य तकनीकों का उपयोग करके स्क्रीन मिररिंग का समर्थन कर सकते हैं। अधिक जानकारी के लिए अपने डिवाइस और टीवी के विनिर्देशों की जाँच करें।.\n",
                    "स्क्रीन मिररिंग किसी डिवाइस के प्रदर्शन को प्रभावित कर सकती है, खासकर यदि डिवाइस अपने स्क्रीन डिस्प्ले को टीवी पर भेजने के बढ़े हुए भार को संभालने के लिए पर्याप्त शक्तिशाली नहीं है। कुछ स्क्रीन मिररिंग समाधान दूसरों की तुलना में अधिक संसाधन-गहन होते हैं, इसलिए स्क्रीन मिररिंग समाधान चुनते समय इस पर विचार करें।\n",
                    "हम आपकी और आपके मोबाइल फोन पर किसी भी जानकारी की निगरानी या संग्रह नहीं करेंगे। आप बिना किसी चिंता के अपनी स्क्रीन कास्ट कर सकते हैं। सिस्टम आपको चेतावनी दे सकता है कि स्क्रीन मिररिंग से पहले सुरक्षा खतरा है। यह सिर्फ एक नियमित अनुस्मारक है, जब आप स्क्रीन प्रोजेक्शन या स्क्रीन रिकॉर्डिंग फ़ंक्शन का उपयोग करेंगे तो यह संकेत दिया जाएगा।\n",
                    "स्क्रीन मिररिंग के दौरान आप टीवी से अधिकतम कितनी दूरी पर रह सकते हैं, यह आपके वाई-फाई सिग्नल की ताकत पर निर्भर करता है। सामान्य तौर पर, आप टीवी के जितने करीब होंगे, वाई-फाई सिग्नल उतना ही मजबूत होगा और स्क्रीन मिररिंग का प्रदर्शन उतना ही बेहतर होगा।\n"));
            }

            "pt" == selectedLanguageCode2 -> {
                // Portuguese answers 0 to 3. The first answer is shorter than the English one and
                // has no same-Wi-Fi-network sentence; the branches for es, fr, de, tr, in, it, ru
                // and ko share that shorter form.
                faqFragmentArray.addAll(listOf(
                    "O espelhamento de tela é o processo de duplicar a tela de um dispositivo (como um smartphone ou tablet) em uma tela de TV. Normalmente, requer uma TV compatível e um dispositivo compatível com espelhamento de tela.\n",
                    "Nem todas as TVs suportam espelhamento de tela. Verifique as especificações da sua TV para ver se ela oferece suporte a esse recurso ou consulte a documentação que acompanha a TV.\n",
                    "As etapas específicas para conectar um dispositivo a uma TV para espelhamento de tela variam de acordo com o dispositivo e a TV, mas geralmente envolvem ativar o espelhamento de tela no dispositivo e na TV e, em seguida, selecionar a TV como alvo de espelhamento de tela no dispositivo.\n",
                    "Espelhamento de tela e transmissão são conceitos semelhantes, mas não são a mesma coisa. O espelhamento de tela é uma duplicação direta da tela, enquanto a transmissão normalmente envolve o envio de conteúdo (como um vídeo) de um dispositivo para a TV, em vez de duplicar a tela inteira.\n"
                ))
                // Portuguese answers 4 to 7, pairing with the second group of Portuguese
                // questions.
                faqFragmentArray.addAll(listOf(
                    "A maioria dos espelhamentos de tela requer uma conexão Wi-Fi, mas alguns dispositivos e TVs podem suportar o espelhamento de tela usando outras tecnologias, como Bluetooth. Verifique as especificações do seu dispositivo e TV para obter mais informações.\n",
                    "O espelhamento de tela pode afetar o desempenho de um dispositivo, especialmente se o dispositivo não for poderoso o suficiente para lidar com o aumento da carga de envio de sua exibição de tela para a TV. Algumas soluções de espelhamento de tela consomem mais recursos do que outras, portanto, considere isso ao escolher uma solução de espelhamento de tela.\n",
                    "Não monitoraremos ou coletaremos nenhuma informação sobre você e seu telefone celular. Você pode lançar sua tela sem qualquer preocupação. O sistema pode avisá-lo de que há um risco de segurança antes do espelhamento de tela. Este é apenas um lembrete regular, será solicitado quando você usar a função de projeção ou gravação de tela.\n",
                    "A distância máxima que você pode estar da TV durante o espelhamento de tela depende da força do seu sinal Wi-Fi. Em geral, quanto mais próximo você estiver da TV, mais forte será o sinal Wi-Fi e melhor será o desempenho do espelhamento de tela.\n"
                ));
            }

            "es" == selectedLanguageCode2 -> {
                // Spanish answers 0 to 3, position-matched to the Spanish questions.
                faqFragmentArray.addAll(listOf(
                    "La duplicación de pantalla es el proceso de duplicar la pantalla de un dispositivo (como un teléfono inteligente o una tableta) en la pantalla de un televisor. Por lo general, requiere un televisor compatible y un dispositivo que admita la duplicación de pantalla.\n",
                    "No todos los televisores admiten la duplicación de pantalla. Verifique las especificaciones de su televisor para ver si es compatible con esta función o consulte la documentación que vino con el televisor.\n",
                    "Los pasos específicos para conectar un dispositivo a un televisor para duplicar la pantalla varían según el dispositivo y el televisor, pero generalmente implican habilitar la duplicación de pantalla tanto en el dispositivo como en el televisor y luego seleccionar el televisor como destino de duplicación de pantalla en el dispositivo.\n",
                    "Screen mirroring y casting son conceptos similares, pero no son lo mismo. La duplicación de pantalla es una duplicación directa de la pantalla, mientras que la transmisión generalmente implica enviar contenido (como un video) desde un dispositivo al televisor, en lugar de duplicar la pantalla completa.\n"
                ));
                // Spanish answers 4 to 7, completing eight entries.
                faqFragmentArray.addAll(listOf(
                    "La mayoría de las duplicaciones de pantalla requieren una conexión Wi-Fi, pero algunos dispositivos y televisores pueden admitir la duplicación de pantalla mediante otras tecnologías, como Bluetooth. Consulte las especificaciones de su dispositivo y televisor para obtener más información.\n",
                    "La duplicación de pantalla puede afectar el rendimiento de un dispositivo, especialmente si el dispositivo no es lo suficientemente potente como para manejar la mayor carga de enviar su pantalla al televisor. Algunas soluciones de duplicación de pantalla requieren más recursos que otras, así que tenga esto en cuenta al elegir una solución de duplicación de pantalla.\n",
                    "No controlaremos ni recopilaremos ninguna información sobre usted y su teléfono móvil. Puede proyectar su pantalla sin ninguna preocupación. El sistema puede advertirle que existe un riesgo de seguridad antes de duplicar la pantalla. Este es solo un recordatorio regular, se le solicitará cuando use la función de proyección de pantalla o grabación de pantalla.\n",
                    "La distancia máxima a la que puede estar del televisor mientras se duplica la pantalla depende de la potencia de su señal Wi-Fi. En general, cuanto más cerca esté del televisor, más fuerte será la señal de Wi-Fi y mejor será el rendimiento de la duplicación de pantalla.\n"
                ));
            }

            "fr" == selectedLanguageCode2 -> {
                faqFragmentArray.addAll(listOf(
                    "La duplication d'écran est le processus de duplication de l'écran d'un appareil (tel qu'un smartphone ou une tablette) sur un écran de télévision. Il nécessite généralement un téléviseur compatible et un appareil prenant en charge la duplication d'écran.\n",
                    "Tous les téléviseurs ne prennent pas en charge la duplication d'écran. Vérifiez les spécifications de votre téléviseur pour voir s'il prend en charge cette fonction ou consultez la documentation fournie avec le téléviseur.\n",
                    "Les étapes spécifiques pour connecter un appareil à un téléviseur pour la duplication d'écran varient en fonction de l'appareil et du téléviseur, mais impliquent généralement d'activer la duplication d'écran à la fois sur l'appareil et sur le téléviseur, puis de sélectionner le téléviseur comme cible de duplication d'écran sur l'appareil.\n",
                    "La mise en miroir d'écran et la diffusion sont des concepts similaires, mais ce n'est pas la même chose. La duplication d'écran est une duplication directe de l'écran, tandis que la diffusion implique généralement l'envoi de contenu (comme une vidéo) d'un appareil vers le téléviseur, plutôt que de dupliquer tout l'écran.\n"
                ));
                // French answers 4 to 7, in the same topic order as the French questions.
                faqFragmentArray.addAll(listOf(
                    "La plupart des mises en miroir d'écran nécessitent une connexion Wi-Fi, mais certains appareils et téléviseurs peuvent prendre en charge la mise en miroir d'écran à l'aide d'autres technologies telles que Bluetooth. Vérifiez les spécifications de votre appareil et de votre téléviseur pour plus d'informations.\n",
                    "La duplication d'écran peut avoir un impact sur les performances d'un appareil, en particulier si l'appareil n'est pas assez puissant pour gérer la charge accrue d'envoi de son écran au téléviseur. Certaines solutions de duplication d'écran sont plus gourmandes en ressources que d'autres, alors tenez-en compte lorsque vous choisissez une solution de duplication d'écran.\n",
                    "Nous ne surveillerons ni ne collecterons aucune information sur vous et votre téléphone mobile. Vous pouvez lancer votre écran sans aucun souci. Le système peut vous avertir qu'il existe un danger pour la sécurité avant la duplication d'écran. Ceci est juste un rappel régulier, il vous sera demandé lorsque vous utiliserez la fonction de projection d'écran ou d'enregistrement d'écran.\n",
                    "La distance maximale à laquelle vous pouvez vous trouver du téléviseur pendant la duplication d'écran dépend de la puissance de votre signal Wi-Fi. En général, plus vous êtes proche du téléviseur, plus le signal Wi-Fi sera fort et meilleures seront les performances de mise en miroir de l'écran.\n"
                ));
            }

            "de" == selectedLanguageCode2 -> {
                // German answers 0 to 3, matching the German question positions.
                faqFragmentArray.addAll(listOf(
                    "Beim Screen Mirroring wird der Bildschirm eines Geräts (z. B. eines Smartphones oder Tablets) auf einen Fernsehbildschirm kopiert. Es erfordert normalerweise einen kompatiblen Fernseher und ein Gerät, das die Bildschirmspiegelung unterstützt.\n",
                    "Nicht alle Fernseher unterstützen die Bildschirmspiegelung. Sehen Sie in den technischen Daten Ihres Fernsehgeräts nach, ob es diese Funktion unterstützt, oder sehen Sie in der mit dem Fernsehgerät gelieferten Dokumentation nach.\n",
                    "Die spezifischen Schritte zum Anschließen eines Geräts an einen Fernseher für die Bildschirmspiegelung variieren je nach Gerät und Fernseher, umfassen jedoch im Allgemeinen die Aktivierung der Bildschirmspiegelung sowohl auf dem Gerät als auch auf dem Fernseher und die anschließende Auswahl des Fernsehers als Bildschirmspiegelungsziel auf dem Gerät.\n",
                    "Screen Mirroring und Casting sind ähnliche Konzepte, aber sie sind nicht dasselbe. Die Bildschirmspiegelung ist eine direkte Duplizierung des Bildschirms, während beim Casting normalerweise Inhalte (z. B. ein Video) von einem Gerät an den Fernseher gesendet werden, anstatt den gesamten Bildschirm zu duplizieren.\n"
                ));
                // German answers 4 to 7, completing the German list of eight.
                faqFragmentArray.addAll(listOf(
                    "Für die meisten Bildschirmspiegelungen ist eine Wi-Fi-Verbindung erforderlich, aber einige Geräte und Fernseher unterstützen möglicherweise die Bildschirmspiegelung mit anderen Technologien wie Bluetooth. Weitere Informationen finden Sie in den technischen Daten Ihres Geräts und Fernsehers.\n",
                    "Die Bildschirmspiegelung kann die Leistung eines Geräts beeinträchtigen, insbesondere wenn das Gerät nicht leistungsfähig genug ist, um die erhöhte Belastung durch das Senden seiner Bildschirmanzeige an den Fernseher zu bewältigen. Einige Bildschirmspiegelungslösungen sind ressourcenintensiver als andere, also berücksichtigen Sie dies bei der Auswahl einer Bildschirmspiegelungslösung.\n",
                    "Wir werden keine Informationen über Sie und Ihr Mobiltelefon überwachen oder sammeln. Sie können Ihren Bildschirm ohne Bedenken übertragen. Das System kann Sie vor der Bildschirmspiegelung warnen, dass ein Sicherheitsrisiko besteht. Dies ist nur eine regelmäßige Erinnerung. Sie wird angezeigt, wenn Sie die Bildschirmprojektions- oder Bildschirmaufzeichnungsfunktion verwenden.\n",
                    "Die maximale Entfernung zum Fernseher während der Bildschirmspiegelung hängt von der Stärke Ihres Wi-Fi-Signals ab. Im Allgemeinen gilt: Je näher Sie sich am Fernseher befinden, desto stärker ist das Wi-Fi-Signal und desto besser ist die Bildschirmspiegelungsleistung.\n"
                ));
            }

            "tr" == selectedLanguageCode2 -> {
                // Turkish answers 0 to 3 for the "tr" code.
                faqFragmentArray.addAll(listOf(
                    "Ekran yansıtma, bir cihazın (akıllı telefon veya tablet gibi) ekranını bir TV ekranına kopyalama işlemidir. Genellikle uyumlu bir TV ve ekran yansıtmayı destekleyen bir cihaz gerektirir.\n",
                    "Tüm TV'ler ekran yansıtmayı desteklemez. Bu özelliği destekleyip desteklemediğini görmek için TV'nizin teknik özelliklerini kontrol edin veya TV ile birlikte gelen belgelere bakın.\n",
                    "Ekran yansıtma için bir cihazı TV'ye bağlamaya yönelik özel adımlar, cihaza ve TV'ye bağlı olarak değişir, ancak genellikle hem cihazda hem de TV'de ekran yansıtmayı etkinleştirmeyi ve ardından cihazda ekran yansıtma hedefi olarak TV'yi seçmeyi içerir.\n",
                    "Ekran yansıtma ve döküm benzer kavramlardır, ancak aynı şey değildirler. Ekran yansıtma, ekranın doğrudan kopyalanmasıdır, yayınlama ise tüm ekranı çoğaltmak yerine tipik olarak içeriğin (video gibi) bir cihazdan TV'ye gönderilmesini içerir.\n"
                ));
                // Turkish answers 4 to 7, aligned with the second Turkish question group.
                faqFragmentArray.addAll(listOf(
                    "Çoğu ekran yansıtma Wi-Fi bağlantısı gerektirir, ancak bazı cihazlar ve TV'ler Bluetooth gibi diğer teknolojileri kullanarak ekran yansıtmayı destekleyebilir. Daha fazla bilgi için cihazınızın ve TV'nizin özelliklerini kontrol edin.\n",
                    "Ekran yansıtma, özellikle cihaz ekran görüntüsünü TV'ye göndermenin artan yükünü kaldıracak kadar güçlü değilse, cihazın performansını etkileyebilir. Bazı ekran yansıtma çözümleri diğerlerinden daha fazla kaynak tüketir, bu nedenle ekran yansıtma çözümü seçerken bunu göz önünde bulundurun.\n",
                    "Siz ve cep telefonunuz hakkında herhangi bir bilgi izlemeyecek veya toplamayacağız. Endişelenmeden ekranınızı yayınlayabilirsiniz. Ekran yansıtma işleminden önce sistem sizi bir güvenlik tehlikesi olduğu konusunda uyarabilir. Bu sadece normal bir hatırlatmadır, ekran yansıtma veya ekran kaydetme işlevini kullandığınızda size sorulacaktır.\n",
                    "Ekran yansıtma sırasında TV'den olabileceğiniz maksimum mesafe, Wi-Fi sinyalinizin gücüne bağlıdır. Genel olarak, TV'ye ne kadar yakınsanız, Wi-Fi sinyali o kadar güçlü olacak ve ekran yansıtma performansı o kadar iyi olacaktır.\n"
                ));
            }

            "in" == selectedLanguageCode2 -> {
                // Answers 0 to 3 for the exact code "in", the same literal the question branch
                // tests.
                faqFragmentArray.addAll(listOf(
                    "Pencerminan layar adalah proses menduplikasi layar perangkat (seperti smartphone atau tablet) ke layar TV. Biasanya memerlukan TV yang kompatibel dan perangkat yang mendukung pencerminan layar.\n",
                    "Tidak semua TV mendukung pencerminan layar. Periksa spesifikasi TV Anda untuk melihat apakah mendukung fitur ini, atau periksa dokumentasi yang disertakan bersama TV.\n",
                    "Langkah spesifik untuk menyambungkan perangkat ke TV untuk pencerminan layar bervariasi tergantung pada perangkat dan TV, tetapi umumnya melibatkan pengaktifan pencerminan layar di perangkat dan TV, lalu memilih TV sebagai target pencerminan layar di perangkat.\n",
                    "Pencerminan layar dan casting adalah konsep yang serupa, tetapi keduanya bukanlah hal yang sama. Pencerminan layar adalah duplikasi langsung dari layar, sedangkan transmisi biasanya melibatkan pengiriman konten (seperti video) dari perangkat ke TV, bukan menduplikasi seluruh layar.\n"
                ));
                // Answers 4 to 7 for "in", completing eight entries.
                faqFragmentArray.addAll(listOf(
                    "Sebagian besar pencerminan layar memerlukan sambungan Wi-Fi, tetapi beberapa perangkat dan TV mungkin mendukung pencerminan layar menggunakan teknologi lain seperti Bluetooth. Periksa spesifikasi perangkat dan TV Anda untuk informasi lebih lanjut.\n",
                    "Pencerminan layar dapat memengaruhi kinerja perangkat, terutama jika perangkat tidak cukup kuat untuk menangani peningkatan beban pengiriman tampilan layarnya ke TV. Beberapa solusi pencerminan layar lebih intensif sumber daya daripada yang lain, jadi pertimbangkan hal ini saat memilih solusi pencerminan layar.\n",
                    "Kami tidak akan memantau atau mengumpulkan informasi apa pun tentang Anda dan ponsel Anda. Anda dapat mentransmisikan layar Anda tanpa khawatir. Sistem mungkin memperingatkan Anda bahwa ada bahaya keamanan sebelum pencerminan layar. Ini hanyalah pengingat biasa, ini akan diminta saat Anda menggunakan fungsi proyeksi layar atau perekaman layar.\n",
                    "Jarak maksimum yang dapat Anda tempuh dari TV saat pencerminan layar bergantung pada kekuatan sinyal Wi-Fi Anda. Secara umum, semakin dekat Anda ke TV, semakin kuat sinyal Wi-Fi, dan semakin baik kinerja pencerminan layar.\n"
                ));
            }

            "it" == selectedLanguageCode2 -> {
                // Italian answers 0 to 3, paired by index with the Italian questions.
                faqFragmentArray.addAll(listOf(
                    "Il mirroring dello schermo è il processo di duplicazione dello schermo di un dispositivo (come uno smartphone o un tablet) su uno schermo TV. In genere richiede una TV compatibile e un dispositivo che supporti il mirroring dello schermo.\n",
                    "Non tutti i televisori supportano il mirroring dello schermo. Controlla le specifiche della tua TV per vedere se supporta questa funzione o controlla la documentazione fornita con la TV.\n",
                    "I passaggi specifici per connettere un dispositivo a un televisore per il mirroring dello schermo variano a seconda del dispositivo e del televisore, ma in genere implicano l'abilitazione del mirroring dello schermo sia sul dispositivo che sul televisore e quindi la selezione del televisore come destinazione del mirroring dello schermo sul dispositivo.\n",
                    "Il mirroring dello schermo e il casting sono concetti simili, ma non sono la stessa cosa. Il mirroring dello schermo è una duplicazione diretta dello schermo, mentre il casting in genere comporta l'invio di contenuti (come un video) da un dispositivo alla TV, anziché duplicare l'intero schermo.\n"
                ));
                // Italian answers 4 to 7.
                faqFragmentArray.addAll(listOf(
                    "La maggior parte del mirroring dello schermo richiede una connessione Wi-Fi, ma alcuni dispositivi e TV potrebbero supportare il mirroring dello schermo utilizzando altre tecnologie come il Bluetooth. Controlla le specifiche del tuo dispositivo e TV per ulteriori informazioni.\n",
                    "Il mirroring dello schermo può influire sulle prestazioni di un dispositivo, in particolare se il dispositivo non è abbastanza potente da gestire l'aumento del carico di invio della visualizzazione dello schermo alla TV. Alcune soluzioni di mirroring dello schermo richiedono più risorse di altre, quindi considera questo quando scegli una soluzione di mirroring dello schermo.\n",
                    "Non monitoreremo né raccoglieremo alcuna informazione su di te e sul tuo telefono cellulare. Puoi trasmettere il tuo schermo senza alcuna preoccupazione. Il sistema potrebbe avvertire che esiste un rischio per la sicurezza prima del mirroring dello schermo. Questo è solo un normale promemoria, verrà richiesto quando si utilizza la funzione di proiezione dello schermo o registrazione dello schermo.\n",
                    "La distanza massima possibile dalla TV durante il mirroring dello schermo dipende dalla potenza del segnale Wi-Fi. In generale, più sei vicino alla TV, più forte sarà il segnale Wi-Fi e migliori saranno le prestazioni di mirroring dello schermo.\n"
                ));
            }

            "ru" == selectedLanguageCode2 -> {
                // Russian answers 0 to 3 for "ru".
                faqFragmentArray.addAll(listOf(
                    "Дублирование экрана — это процесс дублирования экрана устройства (например, смартфона или планшета) на экран телевизора. Обычно для этого требуется совместимый телевизор и устройство, поддерживающее дублирование экрана.\n",
                    "Не все телевизоры поддерживают дублирование экрана. Проверьте технические характеристики вашего телевизора, чтобы узнать, поддерживает ли он эту функцию, или ознакомьтесь с документацией, прилагаемой к телевизору.\n",
                    "Конкретные шаги по подключению устройства к телевизору для зеркального отображения экрана различаются в зависимости от устройства и телевизора, но обычно включают в себя включение зеркального отображения экрана как на устройстве, так и на телевизоре, а затем выбор телевизора в качестве цели зеркального отображения экрана на устройстве.\n",
                    "Зеркалирование экрана и трансляция — похожие понятия, но это не одно и то же. Дублирование экрана — это прямое дублирование экрана, в то время как трансляция обычно включает отправку контента (например, видео) с устройства на телевизор, а не дублирование всего экрана.\n"
                ));
                // Russian answers 4 to 7, completing the Russian list.
                faqFragmentArray.addAll(listOf(
                    "В большинстве случаев дублирование экрана требует подключения к Wi-Fi, но некоторые устройства и телевизоры могут поддерживать дублирование экрана с использованием других технологий, таких как Bluetooth. Дополнительные сведения см. в технических характеристиках вашего устройства и телевизора.\n",
                    "Дублирование экрана может повлиять на производительность устройства, особенно если устройство недостаточно мощное, чтобы справиться с возросшей нагрузкой, связанной с отправкой изображения с экрана на телевизор. Некоторые решения для зеркального отображения экрана требуют больше ресурсов, чем другие, поэтому учитывайте это при выборе решения для зеркального отображения экрана.\n",
                    "Мы не будем отслеживать или собирать какую-либо информацию о вас и вашем мобильном телефоне. Вы можете транслировать свой экран, не беспокоясь. Перед дублированием экрана система может предупредить вас об угрозе безопасности. Это просто регулярное напоминание, оно будет появляться при использовании функции проецирования экрана или записи экрана.\n",
                    "Максимальное расстояние, на котором вы можете находиться от телевизора во время зеркального отображения экрана, зависит от мощности вашего сигнала Wi-Fi. Как правило, чем ближе вы находитесь к телевизору, тем сильнее будет сигнал Wi-Fi и тем лучше будет качество дублирования экрана.\n"
                ));
            }

            "ko" == selectedLanguageCode2 -> {
                // Korean answers 0 to 3, the last named language before the fallback.
                faqFragmentArray.addAll(listOf(
                    "화면 미러링은 장치(예: 스마트폰 또는 태블릿)의 화면을 TV 화면에 복제하는 프로세스입니다. 일반적으로 호환되는 TV와 화면 미러링을 지원하는 장치가 필요합니다.\n",
                    "모든 TV가 화면 미러링을 지원하는 것은 아닙니다. TV 사양을 확인하여 이 기능을 지원하는지 확인하거나 TV와 함께 제공된 설명서를 확인하십시오.\n",
                    "화면 미러링을 위해 장치를 TV에 연결하는 구체적인 단계는 장치와 TV에 따라 다르지만 일반적으로 장치와 TV 모두에서 화면 미러링을 활성화한 다음 장치에서 화면 미러링 대상으로 TV를 선택하는 작업이 포함됩니다.\n",
                    "화면 미러링과 캐스팅은 비슷한 개념이지만 같은 것은 아닙니다. 화면 미러링은 화면을 직접 복제하는 반면 캐스팅은 일반적으로 전체 화면을 복제하는 것이 아니라 장치에서 TV로 콘텐츠(예: 비디오)를 전송하는 것입니다.\n"
                ));
                // Korean answers 4 to 7, giving eight Korean answers.
                faqFragmentArray.addAll(listOf(
                    "대부분의 화면 미러링에는 Wi-Fi 연결이 필요하지만 일부 기기와 TV는 블루투스와 같은 다른 기술을 사용하여 화면 미러링을 지원할 수 있습니다. 자세한 내용은 장치 및 TV의 사양을 확인하십시오.\n",
                    "화면 미러링은 장치의 성능에 영향을 미칠 수 있습니다. 특히 장치가 화면 표시를 TV로 전송하는 증가된 부하를 처리할 만큼 강력하지 않은 경우 더욱 그렇습니다. 일부 화면 미러링 솔루션은 다른 솔루션보다 리소스 집약적이므로 화면 미러링 솔루션을 선택할 때 이를 고려하십시오.\n",
                    "우리는 귀하와 귀하의 휴대폰에 대한 정보를 모니터링하거나 수집하지 않습니다. 걱정 없이 화면을 전송할 수 있습니다. 시스템은 화면 미러링 전에 안전 위험이 있음을 경고할 수 있습니다. 이는 일반적인 알림일 뿐이며 화면 프로젝션 또는 화면 녹화 기능을 사용할 때 메시지가 표시됩니다.\n",
                    "화면 미러링 중에 TV에서 있을 수 있는 최대 거리는 Wi-Fi 신호의 강도에 따라 다릅니다. 일반적으로 TV에 가까울수록 Wi-Fi 신호가 강해지고 화면 미러링 성능이 좋아집니다.\n"
                ));
            }

            else -> {
                // Fallback answers for any unmatched code, identical to the English "en" answers;
                // the question fallback also shows English, so an unknown code still yields a
                // consistent English pair.
                faqFragmentArray.addAll(listOf("Screen mirroring is the process of duplicating the screen of a device (such as a smartphone or tablet) onto a TV screen. It typically requires a compatible TV and a device that supports screen mirroring. The device and TV must be connected to the same Wi-Fi network, and the device can then send its screen display to the TV.\n",
                    "Not all TVs support screen mirroring. Check the specifications of your TV to see if it supports this feature, or check the documentation that came with the TV.\n",
                    "The specific steps to connect a device to a TV for screen mirroring vary depending on the device and TV, but generally involve enabling screen mirroring on both the device and the TV, and then selecting the TV as the screen mirroring target on the device.\n",
                    "Screen mirroring and casting are similar concepts, but they are not the same thing. Screen mirroring is a direct duplication of the screen, while casting typically involves sending content (such as a video) from a device to the TV, rather than duplicating the entire screen.\n"))
                // Second fallback group, identical to English answers 4 to 7.
                faqFragmentArray.addAll(listOf("Most screen mirroring requires a Wi-Fi connection, but some devices and TVs may support screen mirroring using other technologies such as Bluetooth. Check the specifications of your device and TV for more information.\n",
                    "Screen mirroring can impact the performance of a device, particularly if the device is not powerful enough to handle the increased load of sending its screen display to the TV. Some screen mirroring solutions are more resource-intensive than others, so consider this when choosing a screen mirroring solution.\n",
                    "We will not monitor or collect any information on you and your mobile phone. You can cast your screen without any worry. The system may warn you that there is a safety hazard before screen mirroring. This is just a regular reminder, it will be prompted when you use the screen projection or screen recording function.\n",
                    "The maximum distance you can be from the TV while screen mirroring depends on the strength of your Wi-Fi signal. In general, the closer you are to the TV, the stronger the Wi-Fi signal will be, and the better the screen mirroring performance will be.\n"));
            }
        }
        // Assigns the whole list, replacing any earlier value instead of appending, so after any
        // number of load calls this holds exactly the eight answers from the latest call.
        activity.faqEntries = faqFragmentArray

        // withContext takes the ChannelClickListener instance as its suspend block and runs it on
        // Dispatchers.Main after both lists are stored. load resumes only once that block returns,
        // and its result is discarded.
        withContext(Dispatchers.Main, ChannelClickListener(activity, recyclerView))
    }
}
