package com.selvelix.jdebugtool.ui;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

final class HyperlinkNavigator implements HyperlinkListener {

   final HelpPanel owner;

   private static String[] strings;
   static {
      strings = new String[4];

      strings[0] = decode("");
      strings[1] = decode("\u0018\u001d\u0016\u0055\u001c\u001a\u000b"); // "os.name"
      strings[2] = decode("\u0059\u0040\u0017"); // "../"
      strings[3] = decode("\u001f\u001a\u004c\u004b"); // "http"
   }

   // Reverses the XOR obfuscation applied to the string constants.
   private static String decode(final String encoded) {
      final char[] chars = encoded.toCharArray();

      for (int i = 0; i < chars.length; ++i) {
         final int key;

         switch (i % 5) {
            case 0:
               key = 119;
               break;
            case 1:
               key = 110;
               break;
            case 2:
               key = 56;
               break;
            case 3:
               key = 59;
               break;
            default:
               key = 125;
               break;
         }

         chars[i] = (char) (chars[i] ^ key);
      }

      return new String(chars).intern();
   }

   private HyperlinkNavigator(final HelpPanel host) {
      super();

      this.owner = host;
   }

   public void hyperlinkUpdate(final HyperlinkEvent event) {
      try {
         if (event.getEventType() != HyperlinkEvent.EventType.ACTIVATED) {
            return;
         }

         final String description = event.getDescription();

         if (!description.startsWith(strings[3])) {
            final int length = description.length();
            final int offset = description.lastIndexOf('#');
            final int stop = offset > 0 ? offset : length;
            final int tail = stop - 5;

            String path = description.substring(0, tail);

            if (path.startsWith(strings[2])) {
               path = path.substring(3);

               if (HelpPanel.getCurrentPath(this.owner).length() > 0) {
                  HelpPanel.setCurrentPath(this.owner, "");
               }
            }

            if (HelpPanel.getCurrentPath(this.owner).length() > 0) {
               path = HelpPanel.getCurrentPath(this.owner) + '/' + path;
            }

            path = path.replace('/', '.');

            HelpPanel.getNavigator(this.owner).navigate(path);
         } else {
            final String osName = System.getProperty(strings[1]);

            if (osName != null && osName.startsWith(strings[0])) {
               Launcher.open(description);
            }
         }
      } catch (final Throwable t) {
         ErrorReporter.report(t);
      }

      return;
   }

   HyperlinkNavigator(final HelpPanel host, final HelpPanelAccess arg) {
      this(host);
   }
}
